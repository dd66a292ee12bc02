/*
 * Flips this row's entry in the adapter's shared expanded array, indexed by adapter position,
 * before starting FilterCategoryExpandTask, so the task starts after the flag has changed.
 */
package app.favourites;

import android.view.View;

/**
 * Flips the expanded flag for the tapped category, then reloads its sub-categories.
 */
public final class FilterCategoryExpandClickListener implements View.OnClickListener {
    public final CategoryFilterAdapter.CategoryFilterHolder holder;

    public FilterCategoryExpandClickListener(CategoryFilterAdapter.CategoryFilterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.expanded[holder.getAdapterPosition()] = !holder.adapter.expanded[holder.getAdapterPosition()];
        new FilterCategoryExpandTask(holder).execute();
    }
}
