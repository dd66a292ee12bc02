/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads). No ad network is
 * reached here: a request carries nothing and is only passed to loadAd, which ignores it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
