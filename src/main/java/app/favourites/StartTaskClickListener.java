package app.favourites;

import android.view.View;

/**
 * Runs the category task for this row on each tap.
 */
public final class StartTaskClickListener implements View.OnClickListener {

    public final FavCategoryAdapter.CategoryViewHolder holder;

    public StartTaskClickListener(FavCategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A new task each time, since one task instance can only be executed once.
        new CustomCategoryTask(holder).execute();
    }
}
