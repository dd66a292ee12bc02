/*
 * Interstitial ad listener for the favourites fragment: when the user closes the ad, it starts
 * loading the next ad into the same interstitial and only then opens the held intent.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class NavigateAfterAdListener extends AdListener
{
    public final FavouriteFragment owner;
    public final Intent intent;

    public NavigateAfterAdListener(FavouriteFragment owner, Intent intent)
    {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void onAdClosed()
    {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        owner.interstitialAd.loadAd(adRequest);
        owner.startActivity(intent);
    }
}
