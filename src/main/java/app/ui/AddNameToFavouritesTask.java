/*
 * Saves a name as a favourite on a background thread, then on the main thread updates what shows
 * it: the home page's favourites, the details screen's favourite button or its similar and variant
 * lists, and a confirmation snackbar.
 */
package app.ui;

import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.UIUtility;

import com.sydetec.app.HomePageActivity;
import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;

public class AddNameToFavouritesTask extends AsyncTask<Void, Void, Void> {
    public final NameDetailsActivity activity;
    public final BabyName name;

    public AddNameToFavouritesTask(NameDetailsActivity nameDetailsActivity, BabyName babyName) {
        this.activity = nameDetailsActivity;
        this.name = babyName;
    }

    @Override
    public Void doInBackground(Void[] params) {
        // Runs off the main thread, so no views are touched here; all UI work waits for
        // onPostExecute.
        UIUtility.addToFavourites(this.name);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // The static home page reference may be null when no home page is open, so its favourites
        // are refreshed only if one exists.
        HomePageActivity homePageActivity = (HomePageActivity) NameDetailsActivity.homePage;
        if (homePageActivity != null) {
            homePageActivity.refreshFavourites();
        }
        // Matching ids mean the favourited name is the one this screen shows, so only the button
        // icon changes; otherwise both lists are redrawn so their rows can show the change.
        if (this.name.getNameId() == this.activity.babyName.getNameId()) {
            this.activity.favouriteFab.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_favorite_filled));
        } else {
            RecyclerView recyclerView = this.activity.similarRecyclerView;
            if (!(recyclerView == null || recyclerView.getAdapter() == null)) {
                this.activity.similarRecyclerView.getAdapter().notifyDataSetChanged();
            }
            RecyclerView variantRecyclerView = this.activity.variantRecyclerView;
            if (!(variantRecyclerView == null || variantRecyclerView.getAdapter() == null)) {
                this.activity.variantRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        NameDetailsActivity nameDetailsActivity = this.activity;
        UIUtility.showSnackBar(nameDetailsActivity, nameDetailsActivity.favouriteFab, nameDetailsActivity.getString(R.string.add_to_fav));
    }
}
