package app.ui;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Button;

import app.favourites.FavouriteListAdapter;

import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.SydetecApp;

import java.util.Collections;

/**
 * Reloads the user's custom favourite lists, "All Favourite Names" first, into the open list
 * picker of the name-details screen, for example after a new list was made from it.
 */
public class LoadFavouritesTask extends AsyncTask<Void, Void, Void> {
    public final NameDetailsActivity activity;

    public LoadFavouritesTask(NameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        activity.favouriteCategories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom", SydetecApp.session.getUserId());
        if (activity.favouriteCategories != null && activity.favouriteCategories.size() > 0) {
            int defaultListPosition = 0;
            for (int index = 0; index < activity.favouriteCategories.size(); index++) {
                if (activity.favouriteCategories.get(index).getName().equalsIgnoreCase("All Favourite Names")) {
                    defaultListPosition = index;
                    break;
                }
            }
            Collections.swap(activity.favouriteCategories, 0, defaultListPosition);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        Button positiveButton = activity.favouritePopup.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setText(activity.favouriteCategories != null && activity.favouriteCategories.size() > 0 ? "CONFIRM" : "Add to Default List");

        activity.categoryAdapter = new FavouriteListAdapter(activity.favouriteCategories);
        activity.categoryRecyclerView.setAdapter(activity.categoryAdapter);
    }
}
