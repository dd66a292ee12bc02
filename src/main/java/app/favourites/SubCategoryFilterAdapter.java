/*
 * Shows the child categories under one filter category, as checkboxes, or as radio buttons when
 * singleSelect is set. Each bind gathers every category selected in the session's applied filters,
 * across all parents, and checks the row when its category is among them. Building an adapter
 * registers it as the filter activity's listener, so the newest instance is the one whose
 * onFilterRemoved gets called. That method asks the activity to drop the matching chip and
 * refreshes this list.
 */
package app.favourites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.FilterActivity;
import com.sydetec.app.R;
import app.filter.ApiTag;
import com.sydetec.app.model.Category;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SubCategoryFilterAdapter extends RecyclerView.Adapter<SubCategoryFilterAdapter.SubCategoryHolder> implements ApiTag {
    /**
     * The field is static and shared by all instances. onFilterRemoved casts it to FilterActivity,
     * so it must hold one before a removal arrives.
     */
    public static FilterCallback filterActivity;
    /**
     * The last bound position found selected in single-select mode; it is meaningful only while
     * hasSelection is true.
     */
    public int selectedPosition;
    public boolean hasSelection;
    /**
     * The parent category's id, as a string.
     */
    public final String parentId;
    public final boolean singleSelect;
    public final List<Category> categories;

    public class SubCategoryHolder extends RecyclerView.ViewHolder {
        final SubCategoryFilterAdapter adapter = SubCategoryFilterAdapter.this;
        public final AppCompatCheckBox checkBox = this.itemView.findViewById(R.id.cb_filter_subcategory);
        public final AppCompatRadioButton radioButton = this.itemView.findViewById(R.id.rb_filter_subcategory);

        public SubCategoryHolder(View itemView) {
            super(itemView);
            // Both controls get listeners, although only one is visible in a given mode.
            this.checkBox.setOnClickListener(new FilterCheckListener(this));
            this.radioButton.setOnClickListener(new FilterRadioClickListener(this));
        }
    }

    public interface FilterCallback {
    }

    public SubCategoryFilterAdapter(String parentId, List<Category> categories, Context context, boolean singleSelect) {
        this.parentId = parentId;
        this.singleSelect = singleSelect;
        this.categories = categories;
        // This overwrites any earlier registration, so the most recently built adapter receives
        // removal notices.
        FilterActivity.filterListener = this;
    }

    @Override
    public void onBindViewHolder(SubCategoryHolder holder, int position) {
        Category category = this.categories.get(position);
        // The list is rebuilt on every bind; contains() relies on Category.equals to find a match.
        ArrayList<Category> selected = new ArrayList<>();
        Map<String, Set<Category>> filterSelections = SydetecApp.session.getAppliedFilters();
        // A null or empty map leaves every row unchecked.
        if (filterSelections != null && filterSelections.size() > 0) {
            for (String key : filterSelections.keySet()) {
                Set<Category> set = filterSelections.get(key);
                if (set != null && set.size() > 0) {
                    selected.addAll(set);
                }
            }
        }
        // singleSelect is final, so every holder of this adapter stays in one mode and the control
        // hidden here never needs to be shown again.
        if (this.singleSelect) {
            holder.checkBox.setVisibility(View.GONE);
            holder.radioButton.setText(category.getName());
            // The tag carries the category id boxed as an Integer, read by the click listeners.
            holder.radioButton.setTag(Integer.valueOf(category.getCategoryID()));
        } else {
            holder.radioButton.setVisibility(View.GONE);
            holder.checkBox.setText(category.getName());
            holder.checkBox.setTag(Integer.valueOf(category.getCategoryID()));
        }
        // Checked state follows the saved selections, so a recycled row is cleared when unselected.
        if (selected.contains(category)) {
            if (this.singleSelect) {
                holder.radioButton.setChecked(true);
                this.selectedPosition = position;
                this.hasSelection = true;
            } else {
                holder.checkBox.setChecked(true);
            }
        } else {
            holder.radioButton.setChecked(false);
            holder.checkBox.setChecked(false);
            // The recorded selection is dropped once its row is no longer selected.
            if (this.singleSelect && this.selectedPosition == position) {
                this.hasSelection = false;
            }
        }
    }

    @Override
    public SubCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryHolder(Utils.inflateView(parent, R.layout.list_item_exp_filter_subcategories, parent, false));
    }

    /**
     * Rows are matched by category id, not by object identity; when no row has the id, nothing
     * happens.
     */
    public void onFilterRemoved(String parent, Category category) {
        int size = this.categories.size();
        for (int i = 0; i < size; i++) {
            // Each row with a matching id repeats the chip removal and refresh, so a duplicate id
            // triggers them more than once.
            if (this.categories.get(i).getCategoryID() == category.getCategoryID()) {
                ((FilterActivity) filterActivity).removeFilterChip(parent, category);
                notifyDataSetChanged();
                notifyItemChanged(i);
                notifyDataSetChanged();
                notifyItemRemoved(i);
                notifyDataSetChanged();
                notifyItemChanged(i);
                notifyDataSetChanged();
                notifyItemInserted(i);
                notifyDataSetChanged();
                notifyItemChanged(i);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
