/*
 * Opens the details page for the tapped name. The adapter's interstitial is shown first only when
 * the user came from a subcategory page and an ad is already loaded.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameDetailsActivity;
import com.google.android.gms.ads.InterstitialAd;

public final class NameClickListener implements View.OnClickListener {
    public final BabyNameAdapter.BabyNameViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, NameDetailsActivity.class);
        // The name goes to the details page under the extra key "class".
        intent.putExtra("class", holder.adapter.names.get(holder.getAdapterPosition()));
        if (SydetecApp.session.prefs.getBoolean("from_sub_category_page", false)) {
            // The flag is cleared before the ad check. Only the first tap after a subcategory page
            // can show an ad, even when no ad was ready.
            SydetecApp.session.setFromSubCategoryPage(false);
            InterstitialAd interstitialAd = holder.adapter.interstitialAd;
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // Show the interstitial first; the details page opens once it is closed
                holder.adapter.interstitialAd.show();
                // The listener is attached after show(), and return skips the direct start below,
                // so the page opens only once.
                holder.adapter.interstitialAd.setAdListener(new AdThenOpenNameDetails(holder, intent));
                return;
            }
        }
        holder.adapter.context.startActivity(intent);
    }

    public NameClickListener(BabyNameAdapter.BabyNameViewHolder holder) {
        this.holder = holder;
    }
}
