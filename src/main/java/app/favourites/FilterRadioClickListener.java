/*
 * Handles a tap on a sub-category radio button on the filter screen and keeps one selected option
 * per parent. It updates the session's filters and the FilterActivity chips together. It uses the
 * adapter's hasSelection and selectedPosition as state shared by all rows.
 */
package app.favourites;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.FilterActivity;
import com.sydetec.app.model.Category;

public final class FilterRadioClickListener implements View.OnClickListener {
    public final SubCategoryFilterAdapter.SubCategoryHolder holder;

    public FilterRadioClickListener(SubCategoryFilterAdapter.SubCategoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Tapping the option that is already the selection changes nothing.
        if (((AppCompatRadioButton) view).isChecked() && !(holder.adapter.hasSelection && holder.adapter.selectedPosition == holder.getAdapterPosition())) {
            Category category = holder.adapter.categories.get(holder.getAdapterPosition());
            SydetecApp.session.addFilter(holder.adapter.parentId, category);
            ((FilterActivity) SubCategoryFilterAdapter.filterActivity).addFilterChip(holder.adapter.parentId, category);
            // The previous selection is removed after the new one is saved.
            if (holder.adapter.hasSelection) {
                // With selectedPosition 2 and a tap on row 4, row 4's filter and chip are added
                // first, and then row 2's are removed.
                Category previous = holder.adapter.categories.get(holder.adapter.selectedPosition);
                SydetecApp.session.removeFilter(holder.adapter.parentId, previous);
                ((FilterActivity) SubCategoryFilterAdapter.filterActivity).removeFilterChip(holder.adapter.parentId, previous);
            } else {
                holder.adapter.hasSelection = true;
            }
        }
        // Runs on every click, checked or not, so the tapped row always becomes the selected
        // position and all rows are rebound.
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        holder.adapter.notifyDataSetChanged();
    }
}
