/*
 * Loads the logged-in user's Custom favourite lists into the home activity's categories on a
 * worker thread and moves the first one named "All Favourite Names" to the front. On the main
 * thread it labels the alert dialog's positive button and binds a new FavouriteListAdapter to the
 * favourites list view.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Button;

import app.favourites.FavouriteListAdapter;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;

import java.util.Collections;

public class LoadHomeFavouriteCategoriesTask extends AsyncTask<Void, String, Void> {
    public final HomePageActivity activity;

    public LoadHomeFavouriteCategoriesTask(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Create List of Custom fav category
        final int userId = SydetecApp.session.getLoggedInUserId();
        activity.categories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom", userId);
        if (activity.categories != null && activity.categories.size() > 0) {
            // Left at 0 when nothing matches, making the swap a no-op; only the first
            // case-insensitive match moves, so [X, all favourite names, Y] becomes [all favourite
            // names, X, Y].
            int defaultIndex = 0;
            for (int i = 0; i < activity.categories.size(); i++) {
                if (activity.categories.get(i).getName().equalsIgnoreCase("All Favourite Names")) {
                    defaultIndex = i;
                    break;
                }
            }

            Collections.swap(activity.categories, 0, defaultIndex);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        // The alert dialog must already be shown, or the button lookup may fail.
        Button btnAddToFav = this.activity.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // CONFIRM when at least one list exists, otherwise "Add to Default List".
        btnAddToFav.setText((activity.categories != null && activity.categories.size() > 0) ? "CONFIRM" : "Add to Default List");

        activity.favouriteListAdapter = new FavouriteListAdapter(activity.categories);
        // The adapter field is set even when the view is null; only the attach is skipped.
        if (activity.favouriteRecyclerView != null) {
            activity.favouriteRecyclerView.setAdapter(activity.favouriteListAdapter);
        }
    }
}
