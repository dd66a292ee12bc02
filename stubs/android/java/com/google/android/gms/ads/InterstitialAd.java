/*
 * Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads). No ad is ever
 * loaded: isLoaded() stays false and show() does nothing, so callers take their "no ad" path.
 * The ad unit id and the listener are kept.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * The SDK answers true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
