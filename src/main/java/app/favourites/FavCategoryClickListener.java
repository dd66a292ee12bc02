/*
 * Starts a new OpenFavCategoryTask for the holder on each tap of the view it is attached to.
 */
package app.favourites;

import android.view.View;

public final class FavCategoryClickListener implements View.OnClickListener {

    public final FavCategoryAdapter.CategoryViewHolder holder;

    public FavCategoryClickListener(FavCategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        new OpenFavCategoryTask(holder).execute();
    }
}
