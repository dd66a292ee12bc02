/*
 * Saves one favourite on a background thread unless it already exists. It looks up a stored
 * favourite by category ID, user ID and name ID. Only when none is found, or the one found has an
 * ID of zero or less, does it insert the favourite locally and post it through UIUtility. The
 * result is always null and onPostExecute does nothing.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.model.UserFavourites;
import app.ui.util.UIUtility;

public class SaveFavouriteTask extends AsyncTask<Void, Void, UserFavourites>
{
    public final UserFavourites favourite;

    public SaveFavouriteTask(HomePageActivity.FavouriteListDialog task, UserFavourites favourite)
    {
        this.favourite = favourite;
    }

    @Override
    public UserFavourites doInBackground(Void... voids)
    {
       UserFavourites favourite = SydetecApp.database.getFavouritesDao().getFavourite(this.favourite.getFavCategoryID(), this.favourite.getUserId(), this.favourite.getNameID());
            if(favourite == null || favourite.getFavouriteID() <= 0)
            {
                SydetecApp.database.getFavouritesDao().insert(this.favourite);
                UIUtility.postUserFavourite(this.favourite);
            }
            return null;
    }

    @Override
    public void onPostExecute(UserFavourites aVoid)
    {
    }

}
