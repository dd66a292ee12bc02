package app.ui;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.Category;

/**
 * A sub-category chip of the name list. Checking it makes it the selected category, which
 * refreshCategories adds as a filter under the page's category id; unchecking it removes that
 * filter again. The names are then reloaded.
 */
public final class CategoryChipClickListener implements View.OnClickListener {
    public final SubCategoryActivity activity;
    public final Category category;

    public CategoryChipClickListener(SubCategoryActivity activity, Category category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // The chip has already toggled when the click arrives, so isChecked reports the new state.
        if (((Chip) view).isChecked()) {
            activity.selectedCategory = category;
        } else {
            activity.selectedCategory = null;
            SydetecApp.session.removeFilter(String.valueOf(activity.categoryId), category);
        }
        // Runs in both branches, so the list is reloaded after checking and after unchecking.
        activity.refreshCategories();
    }
}
