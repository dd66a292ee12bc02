package app.favourites;

import android.content.Intent;

/**
 * When the ad closes, it preloads the next interstitial, then starts the held intent.
 */
public class StartIntentAdListener extends k.e.b.c.a.c {
    public final SubCategoryAdapter.SubCategoryViewHolder holder;
    public final Intent intent;

    public StartIntentAdListener(SubCategoryAdapter.SubCategoryViewHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    @Override
    public void d() {
        holder.adapter.interstitialAd.b(new k.e.b.c.a.e(new k.e.b.c.a.e.a()));
        holder.adapter.context.startActivity(intent);
    }
}
