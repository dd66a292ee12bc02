package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.CombinerResultActivity;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.UIUtility;

/**
 * Saves the favourites chosen for a combiner result (each one not yet stored is inserted and
 * posted), adds the name to favourites, then refreshes the lists and shows a snackbar.
 */
public class FavouriteSaveTask extends AsyncTask<Void, Void, Void> {
    public final CombinerResultActivity activity;
    public final BabyName name;
    public final List<UserFavourites> favourites;

    public FavouriteSaveTask(CombinerResultActivity activity, BabyName name) {
        this(activity, name, new ArrayList<UserFavourites>());
    }

    public FavouriteSaveTask(CombinerResultActivity activity, BabyName name, List<UserFavourites> favourites) {
        this.activity = activity;
        this.name = name;
        this.favourites = favourites;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (UserFavourites userFavourites : favourites) {
            UserFavourites favourite = SydetecApp.database.getFavouritesDao().getFavourite(userFavourites.getFavCategoryID(), userFavourites.getUserId(), userFavourites.getNameID());
            if (favourite == null || favourite.getFavouriteID() <= 0) {
                SydetecApp.database.getFavouritesDao().insert(userFavourites);
                UIUtility.postUserFavourite(userFavourites);
            }
        }
        UIUtility.addToFavourites(name);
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
        UIUtility.showSnackBar(activity, activity.resultRecyclerView, activity.getString(R.string.add_to_fav));
    }
}
