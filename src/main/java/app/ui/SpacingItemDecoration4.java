package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing between list items without adding it on the outer edges.
 */
public class SpacingItemDecoration4 extends RecyclerView.n_2 {

	public final FavouriteFragment.SpacingHolder	owner;

	@Override
	public void d(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.a0 state) {
		final int position = parent.getChildAdapterPosition(view); // item position
		final int itemsCount = state.b();
		// The first item gets only bottom space and the last only top space; with one item the
		// first-item rule wins.
		if (position == 0) {
			outRect.bottom = owner.fragment.spacing5;
		} else if (position == itemsCount - 1) { // is last
			outRect.top = owner.fragment.spacing5;
		} else {
			outRect.top = owner.fragment.spacing5;
			outRect.bottom = owner.fragment.spacing5;
		}
	}

	public SpacingItemDecoration4(final FavouriteFragment.SpacingHolder owner) {
		this.owner = owner;
	}
}
