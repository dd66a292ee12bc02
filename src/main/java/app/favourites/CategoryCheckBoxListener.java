package app.favourites;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Attached to the row's AppCompatCheckBox. The box toggles before notifying, so isChecked already
 * holds the new state when onClick runs.
 */
public final class CategoryCheckBoxListener implements View.OnClickListener {
    public final CategoryDialogAdapter.CheckViewHolder holder;

    public CategoryCheckBoxListener(CategoryDialogAdapter.CheckViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Copies the checkbox state into the tapped row's category, so the choice survives row
        // recycling.
        this.holder.adapter.categories.get(this.holder.getAdapterPosition()).setSelected(((AppCompatCheckBox) view).isChecked());
    }
}
