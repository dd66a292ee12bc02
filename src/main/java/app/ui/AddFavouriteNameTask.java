/*
 * Adds one name to the favourites on a background thread, then on the UI thread refreshes the home
 * page's favourites when a home listener is registered, redraws the favourites activity's match
 * list and shows a confirmation snackbar.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.FavouriteBabyNamesActivity;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;
import app.ui.util.UIUtility;

public class AddFavouriteNameTask extends AsyncTask<Void, Void, Void>
{
    public final FavouriteBabyNamesActivity activity;
    public final BabyName name;

    public AddFavouriteNameTask(FavouriteBabyNamesActivity activity, BabyName name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public Void doInBackground(Void... voids)
    {
        UIUtility.addToFavourites(name);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid)
    {
        // homeListener is a static field shared across instances; it is cast to HomePageActivity,
        // so any other registered type would throw a ClassCastException here.
        if(FavouriteBabyNamesActivity.homeListener != null)
        {
            ((HomePageActivity)FavouriteBabyNamesActivity.homeListener).refreshFavourites();
        }
        // The list or its adapter may not be set yet; the snackbar below still anchors on
        // itsMatchRV.
        if(activity.itsMatchRV != null && activity.itsMatchRV.getAdapter() != null)
        {
            activity.itsMatchRV.getAdapter().notifyDataSetChanged();
        }
        UIUtility.showSnackBar(activity, activity.itsMatchRV, activity.getString(R.string.add_to_fav));
    }
}
