package app.ui;

import app.filter.SyncCallback;

import android.os.AsyncTask;

/**
 * Ignores both outcomes of the favourites sync that follows an unlike.
 */
public class UnlikeSyncCallback implements SyncCallback {
    public UnlikeSyncCallback(AsyncTask<Void, Void, Void> handler) {
    }

    /**
     * Both events are empty, so the sync runs with no visible start or end.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
