/*
 * Click handler on a combiner result row. It starts a background task that toggles the row's
 * favourite state, leaving all the work to that task instead of the click.
 */
package app.favourites;

import android.view.View;

public final class CombinerFavouriteClickListener implements View.OnClickListener {
    public final CombinerResultAdapter.CombinerViewHolder holder;

    @Override
    public final void onClick(View view) {
        new CombinerFavouriteToggleTask(holder).execute(new Void[0]);
    }

    public CombinerFavouriteClickListener(CombinerResultAdapter.CombinerViewHolder holder) {
        this.holder = holder;
    }
}
