package app.favourites;

import android.view.View;

/**
 * Flips the expanded flag for the tapped subcategory, then reloads its contents.
 */
public final class ToggleChipClickListener implements View.OnClickListener {
    public final ExpandableCategoryAdapter.SubCategoryHolder owner;

    public ToggleChipClickListener(ExpandableCategoryAdapter.SubCategoryHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ExpandableCategoryAdapter.SubCategoryHolder holder = this.owner;
        holder.adapter.hasSelection[holder.getAdapterPosition()] = !holder.adapter.hasSelection[holder.getAdapterPosition()];
        new CategoryExpandTask(holder).execute();
    }
}
