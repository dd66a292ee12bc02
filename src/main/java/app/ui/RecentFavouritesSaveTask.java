/*
 * Saves each given favourite that the local database lacks, inserting it and passing it to
 * UIUtility.postUserFavourite, then starts AddRecentToFavouritesTask for the owner's recent-names
 * activity and the name.
 */
package app.ui;

import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.RecentBabyNameActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.List;

public class RecentFavouritesSaveTask extends AsyncTask<Void, Void, Void> {
    public final RecentBabyNameActivity.FavouriteCategoriesTask owner;
    public final List<UserFavourites> favourites;
    public final BabyName name;

    public RecentFavouritesSaveTask(RecentBabyNameActivity.FavouriteCategoriesTask owner, List<UserFavourites> favourites, BabyName babyName) {
        this.owner = owner;
        this.favourites = favourites;
        this.name = babyName;
    }

    @Override
    public Void doInBackground(Void[] params) {
        for (UserFavourites userFavourites : this.favourites) {
            UserFavourites favourite = SydetecApp.database.getFavouritesDao().getFavourite(userFavourites.getFavCategoryID(), userFavourites.getUserId(), userFavourites.getNameID());
            // A row counts as present only when found with a positive id, so a missing row or one
            // with id 0 or below leads to the insert and the post.
            if (favourite == null || favourite.getFavouriteID() <= 0) {
                SydetecApp.database.getFavouritesDao().insert(userFavourites);
                UIUtility.postUserFavourite(userFavourites);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        RecentBabyNameActivity activity = this.owner.activity;
        BabyName babyName = this.name;
        activity.getClass();
        // Runs on the main thread after every insert has finished, handing the activity and name
        // to the follow-up task.
        new AddRecentToFavouritesTask(activity, babyName).execute(new Void[0]);
    }
}
