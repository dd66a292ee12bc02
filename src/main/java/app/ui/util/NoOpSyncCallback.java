package app.ui.util;

import app.filter.SyncCallback;

/**
 * Sync callback whose both events are ignored, for callers that need a listener but no reaction.
 */
public class NoOpSyncCallback implements SyncCallback {
    /**
     * Stateless, so one instance can be shared by any number of callers.
     */
    @Override
    public void onComplete() {
        // Intentionally does nothing
    }

    @Override
    public void onStart() {
        // Intentionally does nothing
    }
}
