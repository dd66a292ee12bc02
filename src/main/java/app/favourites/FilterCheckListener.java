/*
 * Keeps the filter screen's chips in step with a subcategory checkbox: a click that leaves the box
 * checked adds a chip for the row's category under the adapter's parentId, and one that leaves it
 * unchecked removes that chip.
 */
package app.favourites;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.sydetec.app.FilterActivity;
import com.sydetec.app.model.Category;

public final class FilterCheckListener implements View.OnClickListener {
    public final SubCategoryFilterAdapter.SubCategoryHolder holder;

    @Override
    public final void onClick(View v) {
        Category cat = holder.adapter.categories.get(holder.getAdapterPosition());
        // A checkbox toggles before its click listener runs, so isChecked already gives the new
        // state.
        if (((AppCompatCheckBox) v).isChecked()) {
            ((FilterActivity) SubCategoryFilterAdapter.filterActivity).addFilterChip(holder.adapter.parentId, cat);
        } else {
            ((FilterActivity) SubCategoryFilterAdapter.filterActivity).removeFilterChip(holder.adapter.parentId, cat);
        }
    }

    public FilterCheckListener(SubCategoryFilterAdapter.SubCategoryHolder holder) {
        this.holder = holder;
    }
}
