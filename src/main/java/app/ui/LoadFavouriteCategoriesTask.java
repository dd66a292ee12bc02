package app.ui;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Button;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.FavouriteBabyNamesActivity;
import app.favourites.FavouriteListAdapter;

import java.util.Collections;

/**
 * Loads the user's custom favourite lists with the default list moved first, then binds them to
 * the popup.
 */
public class LoadFavouriteCategoriesTask extends AsyncTask<Void, Void, Void>
{
    public final FavouriteBabyNamesActivity activity;

    public LoadFavouriteCategoriesTask(FavouriteBabyNamesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids)
    {
        activity.favCategories = SydetecApp.database.getUserFavCategoryDao().getFavCategories("Custom", SydetecApp.session.getUserId());
        // Move the default list to the top
        int defaultListPosition = 0;
        for (int index = 0; index < activity.favCategories.size(); index++) {
            if (activity.favCategories.get(index).getName().equalsIgnoreCase("All Favourite Names")) {
                defaultListPosition = index;
                break;
            }
        }
        // If "All Favourite Names" is missing, index 0 swaps with itself and nothing changes. This
        // assumes the list is not null.
        if (activity.favCategories.size() > 0) {
            Collections.swap(activity.favCategories, 0, defaultListPosition);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid)
    {
        Button positiveButton = activity.favouritePopupDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // A non-empty list gets a confirm label. An empty one offers the default list.
        positiveButton.setText(activity.favCategories != null && activity.favCategories.size() > 0 ? "CONFIRM" : "Add to Default List");

        activity.categoryAdapter = new FavouriteListAdapter(activity.favCategories);
        activity.favCategoryRV.setAdapter(activity.categoryAdapter);
    }
}
