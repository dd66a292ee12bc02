package app.favourites;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Stores the checkbox state for the clicked row in the adapter's selected array.
 */
public final class FavouriteListCheckBoxListener implements View.OnClickListener {
    /**
     * selected has one entry per row, indexed by adapter position. The checkbox has already
     * toggled when onClick runs, so isChecked is the new state.
     */
    public final FavouriteListAdapter.CheckBoxHolder holder;

    public FavouriteListCheckBoxListener(FavouriteListAdapter.CheckBoxHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The index comes from getAdapterPosition. This is -1 while the row is detached, and that
        // throws here.
        holder.adapter.selected[holder.getAdapterPosition()] = ((AppCompatCheckBox) view).isChecked();
    }
}
