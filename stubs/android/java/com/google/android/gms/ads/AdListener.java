/*
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads). Subclasses override
 * the events they want; no ad is ever shown here, so none of them is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdClosed is here; the SDK's AdListener also has onAdLoaded, onAdFailedToLoad and
     * onAdOpened.
     */
    public void onAdClosed() {
    }
}
