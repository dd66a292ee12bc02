package app.favourites;

import app.filter.SyncCallback;

/**
 * A SyncCallback that ignores both outcomes. Use it when a sync result needs no reaction.
 */
public class IgnoreToggleSyncCallback implements SyncCallback {

    public IgnoreToggleSyncCallback(ToggleFavouriteTask toggleFavouriteTask) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
