/*
 * Rate-app dialog button handler that first stores false for the first_time_exit preference, then
 * starts the activity's rating flow with its current rate-app dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import app.util.Utils;

public final class RateAppClickListener implements DialogInterface.OnClickListener {

    public final HomePageActivity activity;

    public RateAppClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Utils.putBooleanPref(SydetecApp.session.prefs, "first_time_exit", false);
        activity.rateOurApp(activity.rateAppDialog);
    }
}
