package app.favourites;

import android.content.Intent;

/**
 * Runs when the shown ad is closed, then opens the chosen favourite folder.
 */
public class AdDismissLaunchThree extends k.e.b.c.a.c {
    public final FavoriteFolderAdapter.FavoriteFolderViewHolder owner;
    public final Intent intent;

    public AdDismissLaunchThree(FavoriteFolderAdapter.FavoriteFolderViewHolder owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void d() {
        // Reload the interstitial, then open the pending screen
        k.e.b.c.a.e.a builder = new k.e.b.c.a.e.a();
        k.e.b.c.a.e adRequest = new k.e.b.c.a.e(builder);
        owner.adapter.adLoader.b(adRequest);
        // Opening happens after the reload call, so the next tap has a fresh ad request.
        owner.adapter.context.startActivity(intent);
    }
}
