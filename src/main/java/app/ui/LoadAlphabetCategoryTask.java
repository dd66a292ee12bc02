package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

/**
 * Loads the "alphabet" category, then chains the task that lists its names.
 */
public class LoadAlphabetCategoryTask extends AsyncTask<Void, Void, Category>
{
    public final HomeFragment owner;
    public final Context context;

    public LoadAlphabetCategoryTask(HomeFragment owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Category doInBackground(Void... voids)
    {
        Category category = SydetecApp.database.getCategoryDao().getCategoryByKey("alphabet");
        return category;
    }

    @Override
    public void onPostExecute(Category category)
    {
        // The lookup may return null. The next task would then fail when it reads the category id.
        new LoadCategoryNamesTask(this, category).execute();
    }
}
