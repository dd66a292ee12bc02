package app.ui;

import com.google.android.gms.ads.AdListener;
import com.sydetec.app.CombinerResultActivity;

/**
 * Closes the combiner results once the interstitial shown on back is dismissed.
 */
public class CombinerResultAdListener extends AdListener {
    public final CombinerResultActivity activity;

    public CombinerResultAdListener(CombinerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The flag is set before finish, so code that runs while the activity finishes already
        // sees it.
        activity.cameFromAfterPage = true;
        activity.finish();
    }
}
