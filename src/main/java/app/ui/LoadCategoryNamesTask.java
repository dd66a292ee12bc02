/*
 * Second step after LoadAlphabetCategoryTask: fetches the categories keyed by the given category's
 * ID off the main thread, then shows them in the owner fragment's alphabet list through a
 * SingleTextAdapter.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.model.Category;
import app.favourites.SingleTextAdapter;
import app.ui.util.UIUtility;

import java.util.List;

public class LoadCategoryNamesTask extends AsyncTask<Void, Void, List<Category>>
{
    public final LoadAlphabetCategoryTask parent;
    public final Category category;

    public LoadCategoryNamesTask(LoadAlphabetCategoryTask parent, Category category)
    {
        this.parent = parent;
        this.category = category;
    }

    @Override
    public List<Category> doInBackground(Void... voids)
    {
        // The key is "P" followed by the ID, e.g. ID 5 gives "P5"; a null category passed from the
        // first task throws here.
        return UIUtility.getCategories(false, "P"+ category.getCategoryID());
    }

    @Override
    public void onPostExecute(List<Category> nameStartingWith)
    {
        parent.owner.alphabetList.setAdapter(new SingleTextAdapter(nameStartingWith, parent.context, String.valueOf(category.getCategoryID())));
    }

}
