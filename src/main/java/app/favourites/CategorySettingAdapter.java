package app.favourites;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.Category;
import app.util.Utils;

import java.util.List;

/**
 * Checkbox list of categories for one of three saved selections.
 */
public class CategorySettingAdapter extends RecyclerView.Adapter {

    public final List<Category> categories;
    /**
     * 0 picks the first selection, 1 the second, and any other value the third.
     */
    public final int selectionMode;

    public CategorySettingAdapter(List<Category> categories, int selectionMode) {
        this.categories = categories;
        this.selectionMode = selectionMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryCheckViewHolder viewHolder = (CategoryCheckViewHolder) holder;
        Category category = categories.get(position);
        viewHolder.checkBox.setText(category.getName());
        // The tag carries the category id so the checkbox can be matched back to its category.
        viewHolder.checkBox.setTag(category.getCategoryID());
        // The checked state is always reset on bind, so reused rows never keep a stale tick.
        viewHolder.checkBox.setChecked(isSaved(category));
    }

    /** Whether the category is among the saved selection this list shows. */
    public boolean isSaved(Category category) {
        return selectionMode == 0 ? SydetecApp.session.getFirstCategorySelection().contains(category.getCategoryID()) : selectionMode == 1 ? SydetecApp.session.getSecondCategorySelection().contains(category.getCategoryID()) : SydetecApp.session.getThirdCategorySelection().contains(category.getCategoryID());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.item_list_setting, parent, false);
        return new CategoryCheckViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return categories == null ? 0 : categories.size();
    }

    public static class CategoryCheckViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatCheckBox checkBox;

        public CategoryCheckViewHolder(View holder) {
            super(holder);
            checkBox = (AppCompatCheckBox) holder.findViewById(R.id.settingItemListCB);
        }
    }
}
