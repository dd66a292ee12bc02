/*
 * Adds vertical spacing around the items of the favourite fragment's RecyclerView, using the
 * fragment's itemSpacing value.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SharedListSpacingDecoration extends RecyclerView.ItemDecoration {

	public final FavouriteFragment	owner;

	@Override
	public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
		final int position = parent.getChildAdapterPosition(view); // item position
		final int itemsCount = state.getItemCount();
		// The first item gets only a bottom gap and the last only a top gap, so nothing is added
		// at the list's edges. Between two items the gap is doubled: a spacing of 8 gives 16. A
		// single item takes the first branch.
		if (position == 0) {
			outRect.bottom = owner.itemSpacing;
		} else if (position == itemsCount - 1) { // is last
			outRect.top = owner.itemSpacing;
		} else {
			outRect.top = owner.itemSpacing;
			outRect.bottom = owner.itemSpacing;
		}
	}

	public SharedListSpacingDecoration(final FavouriteFragment owner) {
		this.owner = owner;
	}
}
