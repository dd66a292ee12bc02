/*
 * Second step of a chain that CombinerPreferenceLoadTask starts. Off the main thread it queries
 * the categories whose parent key is built from the first category it was given. On the main
 * thread it appends them to the owner's item list, binds them to the owner's recycler view, and
 * builds and shows the owner's dialog. The list it receives must be non-empty, and the owner
 * checks this before starting it.
 */
package app.ui;

import android.os.AsyncTask;

import app.babyname.dao.CategoryDao;
import app.favourites.CategoryDialogAdapter;
import app.util.Utils;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

import java.util.List;

/**
 * Loads the sub-categories of the first preference category and shows them in the dialog prepared
 * by the owning CombinerPreferenceLoadTask.
 */
public class CombinerCategoryLoadTask extends AsyncTask<Void, Integer, Object> {

    public final List categories;

    public final CombinerPreferenceLoadTask loadTask;

    public CombinerCategoryLoadTask(CombinerPreferenceLoadTask loadTask, List categories) {
        this.loadTask = loadTask;
        this.categories = categories;
    }

    @Override
    public Object doInBackground(Void[] voids) {
        CategoryDao categoryDao = SydetecApp.database.getCategoryDao();
        StringBuilder builder = Utils.newStringBuilder("P");
        // The key begins with "P", and Utils.appendCategoryId adds the first category and the ","
        // separator to it.
        String parentId = Utils.appendCategoryId((Category) this.categories.get(0), builder, ",");
        return categoryDao.getByParentId(parentId);
    }

    @Override
    public void onPostExecute(Object obj) {
        List subCategories = (List) obj;
        CombinerPreferenceLoadTask preferencesLoadTask = this.loadTask;
        // This is the list the owner was constructed with, so whoever passed it in also sees the
        // loaded sub-categories.
        preferencesLoadTask.items.addAll(subCategories);
        preferencesLoadTask.recyclerView.setAdapter(new CategoryDialogAdapter(subCategories));
        // create() is called on the builder each time, so each run shows a newly built dialog.
        preferencesLoadTask.dialog.create().show();
    }
}
