package app.ui;

import app.filter.SyncCallback;

import com.sydetec.app.NameDetailsActivity$DetailsHandler;

/**
 * Both callbacks do nothing, so sync results are ignored.
 */
public class NameDetailsCallback implements SyncCallback {
    public NameDetailsCallback(NameDetailsActivity$DetailsHandler handler) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }
}
