package app.ui;

import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.CombinerResultActivity;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves a combiner result name as a favourite: into each list chosen in the list picker, if any,
 * and into the default list, then refreshes the screens that show it.
 */
public class FavouriteSaveTask extends AsyncTask<Void, Void, Void> {
    public final CombinerResultActivity activity;
    public final BabyName babyName;
    // The favourites for the lists checked in the picker; empty when the name goes to the default
    // list only.
    public final List<UserFavourites> favourites = new ArrayList<>();

    public FavouriteSaveTask(CombinerResultActivity activity, BabyName babyName) {
        this.activity = activity;
        this.babyName = babyName;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Lists that already hold this name for this user are skipped, so repeated saves add no
        // duplicates.
        for (UserFavourites item : favourites) {
            UserFavourites favourite = SydetecApp.database.getFavouritesDao().getFavourite(item.getFavCategoryID(), item.getUserId(), item.getNameID());
            // A missing row, or an ID of zero or less, counts as not yet saved.
            if (favourite == null || favourite.getFavouriteID() <= 0) {
                SydetecApp.database.getFavouritesDao().insert(item);
                // Each new row is posted only after its local insert.
                UIUtility.postUserFavourite(item);
            }
        }
        // Runs even when favourites is empty.
        UIUtility.addToFavourites(babyName);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (CombinerResultActivity.homeListener != null) {
            ((HomePageActivity) CombinerResultActivity.homeListener).refreshFavourites();
        }
        if (activity.resultRecyclerView != null && activity.resultRecyclerView.getAdapter() != null) {
            activity.resultRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // Shown whether or not any new row was inserted.
        UIUtility.showSnackBar(activity, activity.resultRecyclerView, activity.getString(R.string.add_to_fav));
    }
}
