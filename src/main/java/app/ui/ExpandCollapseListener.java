/*
 * Click handler that expands or collapses a section by switching two layouts and a divider
 * together and swapping the up or down arrow icon on a label. Only the first layout's visibility
 * decides the direction, so the other views are forced to match it even if they were out of step.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ExpandCollapseListener implements View.OnClickListener {

    public final LinearLayout expandedLayout;
    public final LinearLayout otherLayout;
    public final View divider;
    public final AppCompatTextView arrowLabel;

    public ExpandCollapseListener(LinearLayout expandedLayout, LinearLayout otherLayout, View divider, AppCompatTextView arrowLabel) {
        this.expandedLayout = expandedLayout;
        this.otherLayout = otherLayout;
        this.divider = divider;
        this.arrowLabel = arrowLabel;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout subMenuLayout = this.expandedLayout;
        LinearLayout payLaterLayout = this.otherLayout;
        View divider = this.divider;
        AppCompatTextView trackingLabel = this.arrowLabel;
        BottomNavigationView bottomNav = HomePageActivity.bottomNavigation;
        // 0 is View.VISIBLE. INVISIBLE and GONE both count as collapsed, so a click in either
        // state shows all three views.
        if (subMenuLayout.getVisibility() == 0) {
            subMenuLayout.setVisibility(View.GONE);
            payLaterLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // The arrow goes in the right-hand slot of
            // setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom), and the zeros
            // clear the other three slots.
            trackingLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_small_white_down, 0);
        } else {
            subMenuLayout.setVisibility(View.VISIBLE);
            payLaterLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            trackingLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_small_white_up, 0);
        }
    }
}
