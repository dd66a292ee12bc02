/*
 * Background task behind a filter category row's expand toggle. It loads the category's child
 * categories, then shows or hides the row's nested list according to the adapter's expanded flag.
 * When the category has no children, nothing on screen changes.
 */
package app.favourites;

import android.os.AsyncTask;
import android.view.View;

import com.sydetec.app.R;
import com.sydetec.app.model.Category;
import app.ui.util.UIUtility;
import app.util.Utils;

import java.util.List;

public class FilterCategoryExpandTask extends AsyncTask<Void, Void, List<Category>> {
    public final CategoryFilterAdapter.CategoryFilterHolder holder;

    public FilterCategoryExpandTask(CategoryFilterAdapter.CategoryFilterHolder holder) {
        this.holder = holder;
    }

    @Override
    public List<Category> doInBackground(Void... params) {
        Category category = holder.adapter.categories.get(holder.getAdapterPosition());
        // The parent key is "P" followed by the id, so category 7 gives "P7". The first argument
        // is true only for a category named Religion, ignoring case and surrounding spaces.
        return UIUtility.getCategories(category.getName().trim().equalsIgnoreCase("Religion"),
                Utils.newStringBuilder("P").append(category.getCategoryID()).toString());
    }

    @Override
    public void onPostExecute(List<Category> result) {
        if (result.size() > 0) {
            // The flag is read when loading finishes, so it reflects the state at completion
            // rather than at the click.
            if (this.holder.adapter.expanded[this.holder.getAdapterPosition()]) {
                this.holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_small_gray_up, 0);
                this.holder.subList.setVisibility(View.VISIBLE);
                // The last argument, false, makes the nested list use checkboxes rather than radio
                // buttons.
                this.holder.subList.setAdapter(new SubCategoryFilterAdapter(String.valueOf(this.holder.adapter.categories.get(this.holder.getAdapterPosition()).getCategoryID()), result, this.holder.adapter.context, false));
                // Opening the last row scrolls the outer list toward its end, so the newly shown
                // sublist comes into view.
                if (this.holder.getAdapterPosition() == this.holder.adapter.categories.size() - 1) {
                    this.holder.adapter.recyclerView.smoothScrollToPosition(this.holder.adapter.categories.size());
                }
            } else {
                this.holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_small_gray_down, 0);
                this.holder.subList.setVisibility(View.GONE);
            }
        }
    }
}
