package app.ui;

import app.filter.SyncCallback;

import android.os.AsyncTask;

/**
 * Both callbacks do nothing, so sync results are ignored.
 */
public class NameActionCallbackA implements SyncCallback {
    public NameActionCallbackA(AsyncTask<Void, Void, Void> handler) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
