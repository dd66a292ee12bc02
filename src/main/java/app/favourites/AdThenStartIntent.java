package app.favourites;

import android.content.Intent;

/**
 * Listener that holds the view holder and the target intent until the ad closes.
 */
public class AdThenStartIntent extends k.e.b.c.a.c {
    public final SuggestedNamesAdapter.CategoryViewHolder parent;
    public final Intent intent;

    public AdThenStartIntent(SuggestedNamesAdapter.CategoryViewHolder parent, Intent intent) {
        this.parent = parent;
        this.intent = intent;
    }

    // once the interstitial is closed, load the next one and open the target page
    @Override
    public void d() {
        k.e.b.c.a.e.a builder = new k.e.b.c.a.e.a();
        k.e.b.c.a.e request = new k.e.b.c.a.e(builder);
        // interstitialAd is used without a null check, so it must be set whenever this listener is
        // attached.
        parent.adapter.interstitialAd.b(request);
        parent.adapter.context.startActivity(intent);
    }
}
