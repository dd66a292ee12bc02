package app.ui;

import app.filter.SyncCallback;

import com.sydetec.app.RecentBabyNameActivity$NameActionHandler;

/**
 * Both callbacks do nothing, so sync results are ignored.
 */
public class NameActionCallbackA implements SyncCallback {
    public NameActionCallbackA(RecentBabyNameActivity$NameActionHandler handler) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }
}
