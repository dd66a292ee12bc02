/*
 * Row click handler for the category list. It flips the row's flag in the adapter's expandedStates
 * array, saves the clicked category in the session, then starts a background task that expands or
 * collapses the row.
 */
package app.favourites;

import android.view.View;

import com.sydetec.app.SydetecApp;

public final class CategoryExpandClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        holder.adapter.expandedStates[holder.getAdapterPosition()] = !holder.adapter.expandedStates[holder.getAdapterPosition()];
        // The stored id is the position plus one, so the first row (position 0) is saved as 1.
        SydetecApp.session.setExpandCategoryId(holder.getAdapterPosition() + 1);
        new ExpandCategoryTask(holder).execute(new Void[0]);
    }

    public CategoryExpandClickListener(CategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }
}
