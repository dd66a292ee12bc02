/*
 * Does the same close-then-continue step for quick-browse rows: when the SingleTextAdapter
 * interstitial closes, it asks for a new ad and opens the pending intent.
 */
package app.favourites;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdThenOpenQuickBrowse extends AdListener {
    public final SingleTextAdapter.SingleTextViewHolder holder;
    public final Intent intent;

    @Override
    public void onAdClosed() {
        final AdRequest.Builder builder = new AdRequest.Builder();
        // Reloading refills the one ad object that every row of this adapter shares.
        holder.adapter.interstitialAd.loadAd(builder.build());
        holder.adapter.context.startActivity(intent);
    }

    public AdThenOpenQuickBrowse(SingleTextAdapter.SingleTextViewHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }
}
