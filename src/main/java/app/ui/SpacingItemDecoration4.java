package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing between list items without adding it on the outer edges.
 */
public class SpacingItemDecoration4 extends RecyclerView.ItemDecoration {

	public final FavouriteFragment	owner;

	@Override
	public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
		final int position = parent.getChildAdapterPosition(view); // item position
		final int itemsCount = state.getItemCount();
		// The first item gets only bottom space and the last only top space; with one item the
		// first-item rule wins.
		if (position == 0) {
			outRect.bottom = owner.spacing5;
		} else if (position == itemsCount - 1) { // is last
			outRect.top = owner.spacing5;
		} else {
			outRect.top = owner.spacing5;
			outRect.bottom = owner.spacing5;
		}
	}

	public SpacingItemDecoration4(final FavouriteFragment owner) {
		this.owner = owner;
	}
}
