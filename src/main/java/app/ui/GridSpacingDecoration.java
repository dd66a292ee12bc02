/*
 * Sets the spacing of each item in a three-column grid, using the two spacing values read from the
 * owning FavouriteFragment.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final FavouriteFragment owner;

    public GridSpacingDecoration(FavouriteFragment spacing) {
        this.owner = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        int spanCount = 3; // 3 columns
        int total = state.getItemCount();

        // Rows come from integer division. With 7 items, positions 0 to 2 form the first row, and
        // position 6 is in row 2, which equals (7-1)/3, so it is the last row. A grid of three or
        // fewer items only ever takes the first-row case.
        if(position < spanCount) {
            // first row
            outRect.bottom = owner.spacing10;
        } else if ((position / spanCount) == (total - 1) / spanCount) {
            // last row
            outRect.top = owner.spacing10;
        } else {
            outRect.top = owner.itemSpacing;
            outRect.bottom = owner.itemSpacing;
        }

        // The column is position modulo 3; for example, position 4 falls in the middle column and
        // gets itemSpacing on both sides.
        if ((position % spanCount) == 0) { // starting edge
            outRect.right = owner.spacing10;
        } else if ((position % spanCount) == 1) { // middle column
            outRect.right = owner.itemSpacing;
            outRect.left = owner.itemSpacing;
        } else { // ending edge
            outRect.left = owner.spacing10;
        }
    }
}
