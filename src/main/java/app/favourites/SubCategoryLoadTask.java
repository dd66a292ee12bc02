/*
 * Loads the subcategories of the category that CategoryAdapter binds at the session's stored
 * position, then on the UI thread shows them in that row's nested list with the arrow turned up.
 * Unlike ExpandCategoryTask, it fixes the category and position when it is created and does
 * nothing when the result is empty, so such a row stays collapsed.
 */
package app.favourites;

import android.os.AsyncTask;
import android.view.View;

import com.sydetec.app.R;
import com.sydetec.app.model.Category;

import app.ui.util.UIUtility;

import java.util.List;

public class SubCategoryLoadTask extends AsyncTask<Void, Integer, List<Category>> {
    public final CategoryAdapter adapter;
    public final Category category;
    public final CategoryAdapter.CategoryViewHolder holder;
    public final int position;

    public SubCategoryLoadTask(CategoryAdapter adapter, Category category, CategoryAdapter.CategoryViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.category = category;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public List<Category> doInBackground(Void... voids) {
        // Uses the same lookup as ExpandCategoryTask: the key is P plus the ID, and the flag is
        // true for a category named Religion in any case, with surrounding spaces ignored.
        return UIUtility.getCategories(category.getName().trim().equalsIgnoreCase("Religion"), "P" + category.getCategoryID());
    }

    @Override
    public void onPostExecute(List<Category> subCategories) {
        if (subCategories.size() > 0) {
            holder.expandArrow.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ic_arrow_small_gray_up));
            holder.subRecycler.setVisibility(View.VISIBLE);
            holder.subRecycler.setAdapter(new SubCategoryAdapter(category, subCategories, adapter.context));
            // Uses the position captured at bind time; for the last row, for example position 9 of
            // 10, it scrolls toward position 10 to bring the sub-list into view.
            if (position == adapter.categories.size() - 1)
                adapter.recyclerView.smoothScrollToPosition(adapter.categories.size());
        }
    }
}
