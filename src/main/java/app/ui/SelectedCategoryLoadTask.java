/*
 * Resolves the first selected filter to its stored category in the background. On the main thread
 * it records the given category as a filter under that id, refreshes the filter total, title and
 * info button, then reloads names in the sub-category activity.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.Category;

import app.filter.ModelTag;

public class SelectedCategoryLoadTask extends AsyncTask<Void, Void, Category> {

    public final SubCategoryActivity.FirstFilterTask owner;
    public final Category category;

    public SelectedCategoryLoadTask(SubCategoryActivity.FirstFilterTask host, Category category) {
        this.owner = host;
        this.category = category;
    }

    @Override
    protected Category doInBackground(Void... voids) {
        // The filter string is split on "::" and its first part must parse as an integer id; for
        // example, "12::x" gives 12.
        String firstKey = SydetecApp.session.getFirstSelectedFilter().split("::")[0];
        return SydetecApp.database.getCategoryDao().getById(Integer.parseInt(firstKey));
    }

    @Override
    protected void onPostExecute(Category result) {
        SydetecApp.session.addFilter(String.valueOf(result.getCategoryID()), category);
        SydetecApp.session.updateTotalFilters();
        owner.activity.setTitle(result.getName());
        SubCategoryActivity target = owner.activity;
        ModelTag homePage = SubCategoryActivity.homePageInstance;
        target.updateInfoButton();
        // The activity's map is reset to the applied filters after the new one is added, so
        // loadNames sees it.
        owner.activity.map = SydetecApp.session.getAppliedFilters();
        owner.activity.loadNames();
    }
}
