/*
 * Second step of the suggestion dialog. It loads categories by a parent key built from the first
 * preference category, copies only their names into the holder's suggestion list, and then shows
 * the dialog with an adapter over that list.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

import java.util.List;

import app.favourites.CategoryDialogAdapter;
import app.util.Utils;

public class SuggestionCategoryLoadTask extends AsyncTask<Void, Void, List<Category>> {

    public final SuggestionPreferenceLoadTask holder;
    public final List<Category> categories;

    public SuggestionCategoryLoadTask(SuggestionPreferenceLoadTask holder, List<Category> categories) {
        this.holder = holder;
        this.categories = categories;
    }

    @Override
    protected List<Category> doInBackground(Void... voids) {
        // Only categories.get(0) is used, so the list must be non-empty; SuggestionPreferenceLoadTask checks
        // this before starting the task.
        return SydetecApp.database.getCategoryDao().getByParentId(Utils.appendCategoryId(categories.get(0), Utils.newStringBuilder("P"), ","));
    }

    @Override
    protected void onPostExecute(List<Category> result) {
        // Each result becomes a fresh Category that carries only the name, appended after any
        // suggestions already in the list.
        for(Category category : result) {
            Category suggest = new Category();
            suggest.setName(category.getName());
            holder.suggestions.add(suggest);
        }
        holder.recyclerView.setAdapter(new CategoryDialogAdapter(holder.suggestions));
        // A new dialog is created from the shared builder each time this task finishes.
        holder.dialogBuilder.create().show();
    }
}
