/*
 * Click handler that opens or collapses the sub-category screen's chip group. If the group is
 * visible, it hides it and shows the down arrow at the end of the heading; otherwise it shows the
 * group with the up arrow.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.R;
import com.sydetec.app.SubCategoryActivity;

public final class ToggleSectionVisibilityClickListener implements View.OnClickListener {

    public ToggleSectionVisibilityClickListener(SubCategoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SubCategoryActivity subCategoryActivity = this.activity;
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the click
        // opens the group.
        if (subCategoryActivity.chipGroup.getVisibility() == View.VISIBLE) {
            subCategoryActivity.categoryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_small_gray_down, 0);
            subCategoryActivity.chipGroup.setVisibility(View.GONE);
            return;
        }
        subCategoryActivity.categoryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_small_gray_up, 0);
        subCategoryActivity.chipGroup.setVisibility(View.VISIBLE);
    }

    public final SubCategoryActivity activity;
}
