/*
 * Starts a new DeleteSearchTask for the holder on every tap, so repeated taps each start their own
 * task.
 */
package app.favourites;

import android.view.View;

public final class DeleteSearchClickListener implements View.OnClickListener {

    public final RecentSearchAdapter.RecentSearchViewHolder holder;

    public DeleteSearchClickListener(RecentSearchAdapter.RecentSearchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        new DeleteSearchTask(holder).execute();
    }
}
