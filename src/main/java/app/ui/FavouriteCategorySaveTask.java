package app.ui;

import android.os.AsyncTask;

import app.favourites.FavCategoryAdapter;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NewListActivity;
import com.sydetec.app.model.UserFavCategory;

/**
 * Saves the edited category, then updates the list entry in place and closes the screen.
 */
public class FavouriteCategorySaveTask extends AsyncTask<Void, Void, Void> {
    public final NewListActivity host;

    public FavouriteCategorySaveTask(NewListActivity host) {
        this.host = host;
    }

    @Override
    public Void doInBackground(Void[] voids) {
        SydetecApp.database.getUserFavCategoryDao().update(host.editingCategory);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // These are static fields, so the callback and position must still match the list being
        // edited.
        NewListActivity.ListCallback callback = NewListActivity.listCallback;
        int position = NewListActivity.selectedPosition;
        UserFavCategory userFavCategory = host.editingCategory;
        // The callback is assumed to be the adapter; a null or different type fails here.
        FavCategoryAdapter adapter = (FavCategoryAdapter) callback;
        adapter.categories.set(position, userFavCategory);
        // Notifies one item changed at that position.
        adapter.notifyItemRangeChanged(position, 1);
        host.finish();
    }
}
