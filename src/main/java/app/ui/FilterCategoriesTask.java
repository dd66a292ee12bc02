/*
 * Builds the category list for the filter screen. Off the main thread it loads the filter-page
 * categories and keeps only those that have at least one sub-category. On the main thread it
 * closes the activity's progress dialog and installs a new CategoryFilterAdapter over that list in
 * the activity's category recycler view. Each category costs one extra lookup, so n categories
 * take n+1 queries.
 */
package app.ui;

import android.os.AsyncTask;

import app.favourites.CategoryFilterAdapter;
import app.ui.util.UIUtility;
import app.util.Utils;

import com.sydetec.app.FilterActivity;
import com.sydetec.app.model.Category;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoriesTask extends AsyncTask<Void, Integer, Object> {

    public final FilterActivity activity;

    public FilterCategoriesTask(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public Object doInBackground(Void[] voids) {
        List<Category> categories = UIUtility.getCategories(false, "filterpage");
        ArrayList arrayList = new ArrayList();
        for (Category category : categories) {
            // keep only categories that have sub-categories
            List subCategories = UIUtility.getCategories(category.getName().trim().equalsIgnoreCase("Religion"), Utils.newStringBuilder("P").append(category.getCategoryID()).toString());
            if (!subCategories.isEmpty()) {
                arrayList.add(category);
            }
        }
        return arrayList;
    }

    @Override
    public void onPostExecute(Object obj) {
        FilterActivity filterActivity = this.activity;
        UIUtility.dismissDialogSafely(filterActivity.progressDialog);
        filterActivity.filterCategoryAdapter = new CategoryFilterAdapter(filterActivity, (List) obj, filterActivity.categoryRecyclerView);
        filterActivity.categoryRecyclerView.setAdapter(filterActivity.filterCategoryAdapter);
        // The count check stops repeated runs from stacking decorations, which would add the
        // spacing again each time.
        if (filterActivity.categoryRecyclerView.getItemDecorationCount() == 0) {
            filterActivity.categoryRecyclerView.addItemDecoration(new CategoryItemDecoration(this));
        }
    }
}
