package app.filter;

/**
 * Progress of a sync: the sync helpers report its start and its end, whatever its outcome; the
 * end passes no reason to the listener.
 */
public interface SyncCallback {
    void onComplete();
    void onStart();
}
