/*
 * Opens or shuts an expandable section on each tap. The content, detail and divider views are
 * shown or hidden together, and the arrow icon flips to match. The content layout's visibility
 * alone decides the current state, and the other two views are simply set to follow it.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ExpandToggleListener implements View.OnClickListener {
    public final LinearLayout contentLayout;
    public final LinearLayout detailLayout;
    public final View divider;
    public final AppCompatTextView arrowView;

    public ExpandToggleListener(LinearLayout contentLayout, LinearLayout detailLayout, View divider, AppCompatTextView arrowView) {
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.divider = divider;
        this.arrowView = arrowView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int arrowIcon;
        LinearLayout contentLayout = this.contentLayout;
        LinearLayout detailLayout = this.detailLayout;
        View divider = this.divider;
        AppCompatTextView arrowView = this.arrowView;

        BottomNavigationView bottomNav = HomePageActivity.bottomNavigation;
        // A section hidden as INVISIBLE rather than GONE counts as collapsed here, so the first
        // tap on it expands it.
        if (contentLayout.getVisibility() == View.VISIBLE) {

            // Collapse View

            contentLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

            arrowIcon = R.drawable.ic_arrow_small_white_down;
        }
        else {

            // Expand View

            contentLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            arrowIcon = R.drawable.ic_arrow_small_white_up;
        }

        // Only the end drawable is set. Passing 0 for the other positions leaves no start, top or
        // bottom icon.
        arrowView.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowIcon, 0);
    }
}
