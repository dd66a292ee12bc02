package app.favourites;

import android.view.View;

/**
 * Flips the expanded flag for the tapped subcategory, then reloads its contents.
 */
public final class FilterCategoryExpandClickListener implements View.OnClickListener {
    public final CategoryFilterAdapter.CategoryFilterHolder owner;

    public FilterCategoryExpandClickListener(CategoryFilterAdapter.CategoryFilterHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CategoryFilterAdapter.CategoryFilterHolder holder = this.owner;
        holder.adapter.expanded[holder.getAdapterPosition()] = !holder.adapter.expanded[holder.getAdapterPosition()];
        new FilterCategoryExpandTask(holder).execute();
    }
}
