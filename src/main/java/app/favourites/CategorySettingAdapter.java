/*
 * Lists categories as checkboxes and keeps the ticked ones in one list of category ids that every
 * row shares. The constructor picks that list from the session by selectionMode. Binding reads it
 * to set each box, and each tap edits it. The ticks therefore outlive view recycling, and
 * tickedIds always holds the current choice.
 */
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

public class CategorySettingAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final List<Category> categories;
    /**
     * 0 selects regions, 1 selects religions, and any other value selects genders.
     */
    public final int selectionMode;
    /** The ticked category ids: the saved selection, then as each row is tapped. */
    public final List<Integer> tickedIds;

    public CategorySettingAdapter(List<Category> categories, int selectionMode) {
        this.categories = categories;
        this.selectionMode = selectionMode;
        // The list returned by the session getter is used as is and is edited in place by onClick;
        // no copy is made here.
        this.tickedIds = selectionMode == 0 ? SydetecApp.session.getRegions() : selectionMode == 1 ? SydetecApp.session.getReligions() : SydetecApp.session.getGenders();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryCheckViewHolder viewHolder = (CategoryCheckViewHolder) holder;
        Category category = categories.get(position);
        viewHolder.checkBox.setText(category.getName());
        // The tag carries the category id to onClick, since this one adapter is the listener for
        // every row.
        viewHolder.checkBox.setTag(category.getCategoryID());
        viewHolder.checkBox.setChecked(isTicked(category));
        viewHolder.checkBox.setOnClickListener(this);
    }

    /** Whether the category is ticked: its saved choice until its row is tapped. */
    public boolean isTicked(Category category) {
        return tickedIds.contains(category.getCategoryID());
    }

    /** A tap keeps the row's tick under the category id on its tag, so it stays when the row scrolls off. */
    @Override
    public void onClick(View view) {
        // getTag() returns an Object, so this calls List.remove(Object), which drops the id by
        // value rather than the element at that index. Removing first and adding back only when
        // checked keeps each id in the list at most once.
        tickedIds.remove(view.getTag());
        if (((AppCompatCheckBox) view).isChecked()) {
            tickedIds.add((Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.item_list_setting, parent, false);
        return new CategoryCheckViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public static class CategoryCheckViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatCheckBox checkBox;

        public CategoryCheckViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.settingItemListCB);
        }
    }
}
