/*
 * When its interstitial ad is closed, starts loading the next ad on the adapter's shared
 * InterstitialAd and then launches the intent it was built with, so the following tap has an ad
 * ready.
 */
package app.favourites;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdThenOpenSubCategory extends AdListener {
    public final SubCategoryAdapter.SubCategoryViewHolder holder;
    public final Intent intent;

    public AdThenOpenSubCategory(SubCategoryAdapter.SubCategoryViewHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        holder.adapter.interstitialAd.loadAd(new AdRequest.Builder().build());
        holder.adapter.context.startActivity(intent);
    }
}
