/*
 * Waits for the category interstitial to close, then requests a new ad on the adapter's shared
 * InterstitialAd and starts the intent that ExpandCategoryTask built.
 */
package app.favourites;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdThenLaunchSubCategory extends AdListener {
    public final ExpandCategoryTask task;
    public final Intent intent;

    public AdThenLaunchSubCategory(ExpandCategoryTask task, Intent intent) {
        this.task = task;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        final AdRequest.Builder builder = new AdRequest.Builder();
        final CategoryAdapter.CategoryViewHolder holder = this.task.holder;
        // The ad is reloaded before the launch so the next eligible tap can find a loaded ad.
        holder.adapter.interstitialAd.loadAd(builder.build());
        holder.adapter.context.startActivity(intent);
    }
}
