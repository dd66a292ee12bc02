/*
 * Lists categories as checkboxes in a selection dialog and ticks each one whose name appears in
 * the names saved under popup_entries_values in the session preferences. Selection is recomputed
 * from that saved string on every bind, so the box always reflects the stored value rather than
 * any earlier in-memory selected flag. Taps on the row and taps on the checkbox go to two separate
 * listeners.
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

import java.util.Arrays;
import java.util.List;

public class CategoryDialogAdapter extends RecyclerView.Adapter {
    public final List<Category> categories;

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckViewHolder viewHolder = (CheckViewHolder) holder;
        Category category = this.categories.get(position);
        // The saved string holds the chosen names as "A, B" (SuggestionCategorySelectionListener) or "A,B"
        // (CombinerCategorySelectionListener, the combiner); a name counts as selected only when it is one
        // of them whole; an empty saved string selects none.
        category.setSelected(Arrays.asList(SydetecApp.session.prefs.getString("popup_entries_values", "").trim().split(", ?")).contains(category.getName()));
        viewHolder.checkBox.setText(category.getName());
        // The category ID is stored as the checkbox tag, so code that holds only the view can tell
        // which category it is.
        viewHolder.checkBox.setTag(category.getCategoryID());
        // Set on every bind, including false, so a recycled checkbox never keeps the previous
        // row's tick.
        viewHolder.checkBox.setChecked(category.isSelected());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.category_dialog_item, parent, false);
        return new CheckViewHolder(view);
    }

    public CategoryDialogAdapter(List<Category> items) {
        this.categories = items;
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatCheckBox checkBox;
        /**
         * Lets both click listeners reach this adapter's category list.
         */
        final CategoryDialogAdapter adapter = CategoryDialogAdapter.this;

        public CheckViewHolder(View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.cat_dia_checkBox);
            itemView.setOnClickListener(new RowTicksCheckBoxListener(this));
            this.checkBox.setOnClickListener(new CategoryCheckBoxListener(this));
        }
    }
}
