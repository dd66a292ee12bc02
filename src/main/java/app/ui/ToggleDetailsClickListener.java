/*
 * The only open or closed state is the recycler view's visibility. The activity is reached through
 * the owner chain from LoadSimilarNamesTask.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sydetec.app.NameDetailsActivity;

/**
 * The "Similar names" heading of the details screen: opens or closes the list and swaps the
 * heading's arrow. An opened list is scrolled into view.
 */
public final class ToggleDetailsClickListener implements View.OnClickListener {
    public final LoadSimilarNamesTask owner;
    public final Drawable closedArrow, openArrow;
    public final NestedScrollView scrollView;

    public ToggleDetailsClickListener(LoadSimilarNamesTask owner, Drawable closedArrow, Drawable openArrow, NestedScrollView scrollView) {
        this.owner = owner;
        this.closedArrow = closedArrow;
        this.openArrow = openArrow;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View view) {
        NameDetailsActivity activity = owner.owner.owner.activity;
        // Any visibility other than VISIBLE, including INVISIBLE, is treated as closed and opens
        // the list.
        if (activity.similarRecyclerView.getVisibility() == View.VISIBLE) {
            activity.similarRecyclerView.setVisibility(View.GONE);
            // The arrow goes in the end (right) drawable slot; passing null clears the other three
            // slots.
            activity.similarNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, closedArrow, null);
        } else {
            activity.similarRecyclerView.setVisibility(View.VISIBLE);
            activity.similarNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, openArrow, null);
            // The scroll is posted to the view's queue instead of being run now, so it happens
            // after this click handler returns.
            scrollView.post(new ScrollToTopRunnable(scrollView));
        }
    }
}
