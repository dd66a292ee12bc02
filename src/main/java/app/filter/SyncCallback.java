package app.filter;

/**
 * Outcome of a sync; failure passes no reason to the listener.
 */
public interface SyncCallback {
    void onSuccess();
    void onFailure();
}
