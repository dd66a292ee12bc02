/*
 * When the ad closes, the activity is flagged as having shown its back-press ad and is then
 * finished.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.sydetec.app.MyListActivity;

public class MyListExitHandler extends AdListener {
    public final MyListActivity activity;

    public MyListExitHandler(MyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.backAdShown = true;
        activity.finish();
    }
}
