/*
 * Removes one applied filter when its chip is clicked. The filter is first dropped from the
 * session, then the static filter listener is told if one is set. Last, the category list is
 * redrawn and the chip is taken out of the chip group. Each listener is bound to one category
 * name, category and chip at construction.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.FilterActivity;
import com.sydetec.app.model.Category;
import com.google.android.material.chip.Chip;

import app.favourites.SubCategoryFilterAdapter;
import app.filter.ApiTag;

public final class FilterChipCloseListener implements View.OnClickListener {
    public final Category category;
    public final String categoryName;
    public final FilterActivity activity;
    public final Chip chip;

    public FilterChipCloseListener(FilterActivity filterActivity, String categoryName, Category category, Chip chip) {
        this.activity = filterActivity;
        this.categoryName = categoryName;
        this.category = category;
        this.chip = chip;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        String categoryName = this.categoryName;
        Category category = this.category;
        Chip chip = this.chip;
        SydetecApp.session.removeFilter(categoryName, category);
        ApiTag listener = FilterActivity.filterListener;
        // The static listener is optional; with none registered, only the session, the list and
        // the chips change.
        if (listener != null) {
            ((SubCategoryFilterAdapter) listener).onFilterRemoved(categoryName, category);
        }
        activity.filterCategoryAdapter.notifyDataSetChanged();
        activity.appliedFiltersGroup.removeView(chip);
    }
}
