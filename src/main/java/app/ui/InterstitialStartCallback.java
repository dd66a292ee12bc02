package app.ui;

import android.content.Intent;

import com.sydetec.app.HomePageActivity;

/**
 * When the interstitial ad is closed, preloads the next ad and then opens the pending screen.
 */
public class InterstitialStartCallback extends k.e.b.c.a.c {

	public final HomePageActivity.CallBackHolder owner;

	public final Intent				intent;

	@Override
	public void d() {
		final k.e.b.c.a.e.a adRequestBuilder = new k.e.b.c.a.e.a();
		final k.e.b.c.a.e adRequest = new k.e.b.c.a.e(adRequestBuilder);
		// Start loading the ad in the background.
		owner.activity.interstitialAd.b(adRequest);
		owner.activity.startActivity(intent);
	}

	public InterstitialStartCallback(final HomePageActivity.CallBackHolder owner, final Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}
}
