package app.favourites;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Runs when the shown ad is closed, then opens the chosen favourite folder.
 */
public class AdThenOpenSharedFolder extends AdListener {
    public final FavoriteFolderAdapter.FavoriteFolderViewHolder owner;
    public final Intent intent;

    public AdThenOpenSharedFolder(FavoriteFolderAdapter.FavoriteFolderViewHolder owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        // Reload the interstitial, then open the pending screen
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        owner.adapter.interstitialAd.loadAd(adRequest);
        // Opening happens after the reload call, so the next tap has a fresh ad request.
        owner.adapter.context.startActivity(intent);
    }
}
