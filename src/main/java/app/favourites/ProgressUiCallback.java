/*
 * Sync callback for DeleteCategoryTask that shows that task's progress dialog when a sync starts
 * and hides it when the sync ends.
 */
package app.favourites;

import app.filter.SyncCallback;
import app.ui.util.UIUtility;

public class ProgressUiCallback implements SyncCallback {
    public final DeleteCategoryTask task;

    public ProgressUiCallback(DeleteCategoryTask task) {
        this.task = task;
    }

    /**
     * On start the progress dialog is shown if it is hidden; on completion it is dismissed.
     */
    @Override
    public void onComplete() {
        // Both callbacks post to the activity's UI thread, since DeleteCategoryTask hands this
        // callback to saveFavouriteNames from its background work.
        task.holder.adapter.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtility.dismissDialogSafely(task.progressDialog);
            }
        });
    }

    @Override
    public void onStart() {
        task.holder.adapter.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (task.progressDialog != null && !task.progressDialog.isShowing()) {
                    task.progressDialog.show();
                }
            }
        });
    }
}
