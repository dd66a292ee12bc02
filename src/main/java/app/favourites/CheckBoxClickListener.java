package app.favourites;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Stores the checkbox state for the clicked row in the adapter's selectedFlags array.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final CheckableListAdapter.CheckableViewHolder owner;

    public CheckBoxClickListener(CheckableListAdapter.CheckableViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CheckableListAdapter.CheckableViewHolder holder = this.owner;
        // The index comes from getAdapterPosition. This is -1 while the row is detached, and that
        // throws here.
        holder.adapter.selectedFlags[holder.getAdapterPosition()] = ((AppCompatCheckBox) view).isChecked();
    }
}
