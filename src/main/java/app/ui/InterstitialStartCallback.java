/*
 * An ad listener that, once the interstitial ad is closed, requests the next ad and then opens the
 * screen described by the stored intent.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.sydetec.app.HomePageActivity;

public class InterstitialStartCallback extends AdListener {

	public final HomePageActivity.ScreenOpener owner;

	public final Intent				intent;

	@Override
	public void onAdClosed() {
		// Start loading the ad in the background.
		owner.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
		// The target screen opens only after the ad closes, never while it is showing.
		owner.activity.startActivity(intent);
	}

	public InterstitialStartCallback(final HomePageActivity.ScreenOpener owner, final Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}
}
