package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sydetec.app.NameDetailsActivity;

/**
 * Heading of the variant-names section: shows or hides the list, with the down arrow while it is
 * hidden and the up arrow while it shows; an opened list is scrolled to its heading.
 */
public final class DrawableToggleClickListener implements View.OnClickListener {
    public final LoadVariantNamesTask owner;
    public final Drawable downArrow, upArrow;
    public final NestedScrollView scrollView;

    public DrawableToggleClickListener(LoadVariantNamesTask owner, Drawable downArrow, Drawable upArrow, NestedScrollView scrollView) {
        this.owner = owner;
        this.downArrow = downArrow;
        this.upArrow = upArrow;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View view) {
        NameDetailsActivity activity = owner.owner.activity;
        // Visibility alone decides the state: anything other than VISIBLE counts as hidden, and
        // the click opens the list.
        if (activity.variantRecyclerView.getVisibility() == View.VISIBLE) {
            activity.variantRecyclerView.setVisibility(View.GONE);
            activity.variantNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
        } else {
            activity.variantRecyclerView.setVisibility(View.VISIBLE);
            activity.variantNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
            // The heading's top is read right away, before the opened list has been laid out.
            scrollView.smoothScrollTo(0, activity.variantNameTextView.getTop());
        }
    }
}
