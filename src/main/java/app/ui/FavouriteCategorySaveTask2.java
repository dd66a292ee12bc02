package app.ui;

import android.os.AsyncTask;

import app.favourites.FavCategoryAdapter;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NewListActivity;
import com.sydetec.app.model.UserFavCategory;

/**
 * Inserts a new category, appends it to the shared list adapter, and closes the screen.
 */
public class FavouriteCategorySaveTask2 extends AsyncTask<Void, Void, Void> {
    public final NewListActivity parent;
    public final UserFavCategory category;

    public FavouriteCategorySaveTask2(NewListActivity parent, UserFavCategory category) {
        this.parent = parent;
        this.category = category;
    }

    @Override
    public Void doInBackground(Void[] voids) {
        SydetecApp.database.getUserFavCategoryDao().insert(category);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        NewListActivity.ListCallback callback = NewListActivity.listCallback;
        // With no list showing, only the database insert happens.
        if (callback != null) {
            FavCategoryAdapter adapter = (FavCategoryAdapter) callback;
            adapter.categories.add(category);
            // A full refresh of the adapter.
            adapter.notifyDataSetChanged();
        }
        parent.finish();
    }
}
