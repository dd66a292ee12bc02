/*
 * Acts when an interstitial ad closes. It loads a fresh ad request into the interstitial of the
 * holder's SearchCategoryAdapter. It then starts the stored intent from that adapter's context, so
 * the held screen opens only after the ad is dismissed.
 */
package app.favourites;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdThenOpenSearchCategory extends AdListener {
    public final SearchCategoryAdapter.CategoryViewHolder holder;
    public final Intent intent;

    public AdThenOpenSearchCategory(SearchCategoryAdapter.CategoryViewHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        // Reload the interstitial, then open the pending screen
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The new request goes into the same shared interstitial, so a later tap on this list can
        // find a loaded ad again.
        holder.adapter.interstitialAd.loadAd(adRequest);
        holder.adapter.context.startActivity(intent);
    }
}
