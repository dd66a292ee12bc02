package app.filter;

/**
 * Outcome of a sync; failure passes no reason to the listener.
 */
public interface SyncCallback {
    void onSuccess();
    void onFailure();

    // The sync helpers report the start and the end of a sync; the callbacks show their progress
    // on onFailure and dismiss it on onSuccess.
    default void onStart() {
        onFailure();
    }

    default void onComplete() {
        onSuccess();
    }
}
