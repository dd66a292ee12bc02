/*
 * Loads the sub categories of one filter category off the main thread. Back on the main thread, it
 * expands that category's row with a SubCategoryFilterAdapter when any are returned. The holder
 * and position are captured at creation, so the result is drawn into whatever row that holder
 * shows when the task ends.
 */
package app.favourites;

import android.os.AsyncTask;
import android.view.View;

import com.sydetec.app.R;
import com.sydetec.app.model.Category;

import java.util.List;

import app.ui.util.UIUtility;
import app.util.Utils;

public class FilterSubCategoryLoadTask extends AsyncTask<Void, Void, List<Category>> {


    public final Category category;
    public final CategoryFilterAdapter.CategoryFilterHolder holder;
    public final CategoryFilterAdapter adapter;
    public final int position;

    public FilterSubCategoryLoadTask(CategoryFilterAdapter adapter, Category category, CategoryFilterAdapter.CategoryFilterHolder holder, int position) {
        this.adapter = adapter;
        this.category = category;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public List<Category> doInBackground(Void[] voidp) {
        // The first argument is true only for a category named Religion, ignoring case and
        // surrounding spaces; the second puts a P before the id, so id 12 gives "P12".
        return UIUtility.getCategories(category.getName().trim().equalsIgnoreCase("Religion"), Utils.newStringBuilder("P").append(category.getCategoryID()).toString());
    }

    @Override
    public void onPostExecute(List<Category> categoryData) {
        // An empty result leaves the row collapsed and unchanged.
        if (categoryData.size() > 0) {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_small_gray_up, 0);
            holder.subList.setVisibility(View.VISIBLE);
            holder.subList.setAdapter(new SubCategoryFilterAdapter(String.valueOf(category.getCategoryID()), categoryData, adapter.context, false));
            // keep the expanded last item in view
            if (position == adapter.categories.size() - 1) {
                adapter.recyclerView.smoothScrollToPosition(adapter.categories.size());
            }
        }
    }
}
