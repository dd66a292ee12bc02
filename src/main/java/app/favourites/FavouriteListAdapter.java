/*
 * Shows each category as a checkbox row. Every row except the first takes its checked state from
 * the selected array kept beside the list. The array starts all false and is sized once from the
 * list in the constructor, so it matches the list only while the list keeps that size. Each holder
 * gets a FavouriteListCheckBoxListener when it is created.
 */
package app.favourites;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.R;
import com.sydetec.app.model.UserFavCategory;

import java.util.List;

import app.util.Utils;

public class FavouriteListAdapter extends RecyclerView.Adapter {
    public final List<UserFavCategory> categories;
    public final boolean[] selected;

    public FavouriteListAdapter(List<UserFavCategory> categories) {
        this.categories = categories;
        // For 4 categories this is four false entries, indexed by row position.
        this.selected = new boolean[categories.size()];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.category_dialog_item, parent, false);
        return new CheckBoxHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckBoxHolder checkBoxHolder = (CheckBoxHolder) holder;
        checkBoxHolder.checkBox.setText(categories.get(position).getName());
        // the first category is always selected and cannot be unchecked
        if (position == 0) {
            checkBoxHolder.checkBox.setChecked(true);
            // The setEnabled(true) in the else branch undoes this when a recycled first-row view
            // is rebound to another position.
            checkBoxHolder.checkBox.setEnabled(false);
        } else {
            checkBoxHolder.checkBox.setEnabled(true);
            checkBoxHolder.checkBox.setChecked(selected[position]);
        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CheckBoxHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listener reach the adapter's list and array.
         */
        final FavouriteListAdapter adapter = FavouriteListAdapter.this;
        public final AppCompatCheckBox checkBox;

        public CheckBoxHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cat_dia_checkBox);
            checkBox.setOnClickListener(new FavouriteListCheckBoxListener(this));
        }
    }
}
