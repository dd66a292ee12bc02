package app.favourites;

import app.filter.SyncCallback;

/**
 * A SyncCallback that ignores the start and the end of a sync. Use it when a sync needs no reaction.
 */
public class IgnoreToggleSyncCallback implements SyncCallback {

    /**
     * The task argument is neither stored nor used.
     */
    public IgnoreToggleSyncCallback(ToggleFavouriteTask toggleFavouriteTask) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart() {

    }
}
