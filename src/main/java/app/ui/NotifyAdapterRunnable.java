/*
 * Redraws the sub-category screen's name list from its current adapter data when run.
 */
package app.ui;

import com.sydetec.app.SubCategoryActivity;

public final class NotifyAdapterRunnable implements Runnable {
    public final SubCategoryActivity activity;

    public NotifyAdapterRunnable(final SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Unlike the task's null checks, this assumes the recycler already has an adapter.
        this.activity.nameRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
