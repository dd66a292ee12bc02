package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.FavouriteBabyNamesActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.List;

import app.ui.util.UIUtility;

/**
 * Saves the favourites chosen in the list picker of a favourites list, skipping any that are
 * already stored, then adds the name to the default list as well.
 */
public class SaveFavouriteNamesTask extends AsyncTask<Void, Void, Void> {
    public final FavouriteBabyNamesActivity activity;
    public final List<UserFavourites> favourites;
    public final BabyName name;

    public SaveFavouriteNamesTask(FavouriteBabyNamesActivity activity, List<UserFavourites> favourites, BabyName name) {
        this.activity = activity;
        this.favourites = favourites;
        this.name = name;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Each item is checked and saved on its own. An empty list saves nothing.
        for (UserFavourites item : favourites) {
            UserFavourites favourite = SydetecApp.database.getFavouritesDao().getFavourite(item.getFavCategoryID(), item.getUserId(), item.getNameID());
            // A favourite counts as stored only when a row exists with an id above 0. Otherwise it
            // is inserted locally, then posted.
            if (favourite == null || favourite.getFavouriteID() <= 0) {
                SydetecApp.database.getFavouritesDao().insert(item);
                UIUtility.postUserFavourite(item);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // Runs on the main thread after every insert has finished, even when nothing new was
        // saved.
        new AddFavouriteNameTask(activity, name).execute();
    }
}
