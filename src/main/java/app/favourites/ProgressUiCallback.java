package app.favourites;

import app.filter.SyncCallback;
import app.ui.util.UIUtility;

/**
 * Reports the sync result of a category delete back on the UI thread.
 */
public class ProgressUiCallback implements SyncCallback {
    public final DeleteCategoryTask task;

    public ProgressUiCallback(DeleteCategoryTask task) {
        this.task = task;
    }

    /**
     * On success the progress dialog is dismissed. On failure it is shown again if hidden, and
     * nothing dismisses it.
     */
    @Override
    public void onSuccess() {
        task.holder.adapter.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtility.dismissDialogSafely(task.progressDialog);
            }
        });
    }

    @Override
    public void onFailure() {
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
