package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * After the ad closes, loads a new interstitial for next time and then starts the
 * stored intent.
 */
public class AdThenOpenCallback extends AdListener {

    public final HomeFragment.SliderHolder holder;
    public final Intent intent;

    public AdThenOpenCallback(HomeFragment.SliderHolder sliderHolder, Intent intent) {
        this.holder = sliderHolder;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        // Reloaded before navigating so the next ad is ready ahead of time.
        this.holder.fragment.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.holder.fragment.startActivity(this.intent);
    }
}
