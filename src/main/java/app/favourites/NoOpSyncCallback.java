/*
 * Sync callback whose start and completion hooks do nothing; the owner task passed to the
 * constructor is ignored.
 */
package app.favourites;

import app.filter.SyncCallback;

public class NoOpSyncCallback implements SyncCallback {

    public NoOpSyncCallback(CombinerFavouriteToggleTask owner) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onStart() {
    }
}
