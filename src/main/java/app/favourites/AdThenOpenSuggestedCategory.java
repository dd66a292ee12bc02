/*
 * Reacts to a closed interstitial by requesting a new ad on the owning SuggestedCategoryAdapter's
 * shared interstitialAd, then starting the stored intent with that adapter's context.
 */
package app.favourites;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdThenOpenSuggestedCategory extends AdListener {
    public final SuggestedCategoryAdapter.CategoryViewHolder holder;
    public final Intent intent;

    public AdThenOpenSuggestedCategory(SuggestedCategoryAdapter.CategoryViewHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    // once the interstitial is closed, load the next one and open the target page
    @Override
    public void onAdClosed() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        // The same ad object is reloaded so that later clicks on any row of this adapter can show
        // an ad again.
        holder.adapter.interstitialAd.loadAd(request);
        holder.adapter.context.startActivity(intent);
    }
}
