/*
 * Holds a name details intent until the user closes the interstitial ad, then opens that page. On
 * close it also requests a new ad on the adapter's single shared interstitial, so a later tap can
 * show an ad again.
 */
package app.favourites;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdThenOpenNameDetails extends AdListener {
    public final BabyNameAdapter.BabyNameViewHolder holder;
    public final Intent intent;

    @Override
    public void onAdClosed() {
        // Load the next interstitial, then continue to the pending page
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        // The reload goes through the adapter's interstitial field, so any row of that adapter can
        // use the new ad.
        this.holder.adapter.interstitialAd.loadAd(request);
        this.holder.adapter.context.startActivity(this.intent);
    }

    public AdThenOpenNameDetails(BabyNameAdapter.BabyNameViewHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }
}
