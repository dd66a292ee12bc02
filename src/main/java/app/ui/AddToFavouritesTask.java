/*
 * Marks a baby name as favourite in the background and then updates the home screen.
 * doInBackground calls the shared UIUtility helper. onPostExecute, on the UI thread, reloads the
 * favourites, redraws the trending list if it has an adapter, and shows a confirmation snackbar.
 */
package app.ui;

import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;

public class AddToFavouritesTask extends AsyncTask<Void, String, Void> {
    public final HomePageActivity homeActivity;
    public final BabyName babyName;

    public AddToFavouritesTask(HomePageActivity homeActivity, BabyName babyName) {
        this.homeActivity = homeActivity;
        this.babyName = babyName;
    }

    @Override
    public Void doInBackground(Void... voids) {
        UIUtility.addToFavourites(babyName);
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        // The favourites refresh runs before the trending check, so it happens even when the
        // trending list is missing.
        this.homeActivity.refreshFavourites();
        if (this.homeActivity.homeTab.trendingList != null && this.homeActivity.homeTab.trendingList.getAdapter() != null) {
            this.homeActivity.homeTab.trendingList.getAdapter().notifyDataSetChanged();
            this.homeActivity.homeTab.trendingList.getAdapter().notifyDataSetChanged();
        }
        // The snackbar is anchored to the static bottom navigation view, not to a view of this
        // activity.
        UIUtility.showSnackBar(homeActivity, HomePageActivity.bottomNavigation, homeActivity.getString(R.string.add_to_fav));
    }
}
