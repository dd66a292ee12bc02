package app.ui;

import android.os.AsyncTask;

import app.babyname.dao.BabyNameDaoMarker;
import app.babyname.dao.CategoryDaoImpl;
import app.favourites.CategoryDialogAdapter;
import app.util.Utils;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

import java.util.List;

/**
 * Loads the sub-categories of the first preference category and shows them in the dialog prepared
 * by the owning PreferencesLoadTask.
 */
public class CategoryPrefsTask extends AsyncTask<Void, Integer, Object> {

    public final List categories;

    public final PreferencesLoadTask loadTask;

    public CategoryPrefsTask(PreferencesLoadTask preferencesLoadTask, List list) {
        this.loadTask = preferencesLoadTask;
        this.categories = list;
    }

    @Override
    public Object doInBackground(Void[] voids) {
        BabyNameDaoMarker categoryDao = SydetecApp.database.getCategoryDao();
        // The parent id is built as "P" followed by the first category's id and a "," separator;
        // the list must hold at least one element, or get(0) throws.
        StringBuilder builder = Utils.newStringBuilder("P");
        String parentId = Utils.appendCategoryId((Category) this.categories.get(0), builder, ",");
        return ((CategoryDaoImpl) categoryDao).getByParentId(parentId);
    }

    @Override
    public void onPostExecute(Object obj) {
        // The result is added to the shared items list before the adapter is set, so the adapter
        // and items start from the same rows.
        List list = (List) obj;
        PreferencesLoadTask preferencesLoadTask = this.loadTask;
        preferencesLoadTask.items.addAll(list);
        preferencesLoadTask.recyclerView.setAdapter(new CategoryDialogAdapter(list));
        preferencesLoadTask.dialog.create().show();
    }
}
