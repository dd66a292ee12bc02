/*
 * Saves a recent name as a favourite off the main thread, then refreshes the home page's
 * favourites if that page is open, reloads the recent list and shows a snackbar.
 */
package app.ui;

import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.sydetec.app.RecentBabyNameActivity;
import com.sydetec.app.model.BabyName;

public class AddRecentToFavouritesTask extends AsyncTask<Void, Void, Void> {
    public final RecentBabyNameActivity activity;
    public final BabyName name;

    public AddRecentToFavouritesTask(RecentBabyNameActivity recentBabyNameActivity, BabyName babyName) {
        this.activity = recentBabyNameActivity;
        this.name = babyName;
    }

    @Override
    public Void doInBackground(Void[] params) {
        UIUtility.addToFavourites(this.name);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        HomePageActivity homePageActivity = (HomePageActivity) RecentBabyNameActivity.homeActivity;
        if (homePageActivity != null) {
            homePageActivity.refreshFavourites();
        }
        // Reloading the recent names lets their rows show the new favourite state; the snackbar is
        // anchored to that same list.
        this.activity.loadRecentNames();
        RecentBabyNameActivity recentBabyNameActivity = this.activity;
        UIUtility.showSnackBar(recentBabyNameActivity, recentBabyNameActivity.myListRecyclerView, recentBabyNameActivity.getString(R.string.add_to_fav));
    }
}
