/*
 * When the interstitial ad closes, marks the ad as dismissed on the sub-category activity and then
 * finishes that activity.
 */
package app.ui;

import com.sydetec.app.SubCategoryActivity;
import com.google.android.gms.ads.AdListener;

public class SubCategoryBackCallback extends AdListener {

    public final SubCategoryActivity activity;
    public SubCategoryBackCallback(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialDismissed = true;
        activity.finish();
    }

}
