package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;
import app.ui.util.UIUtility;

import java.util.List;

/**
 * Saves the chosen favourites for a sub-category screen, skipping any that are already stored.
 */
public class SaveFavouritesTask5 extends AsyncTask<Void, Void, Void>
{
    public final SubCategoryActivity.FavouriteDialogHandler holder;
    public final List<UserFavourites> favourites;
    public final BabyName name;

    public SaveFavouritesTask5(SubCategoryActivity.FavouriteDialogHandler holder, List<UserFavourites> favourites, BabyName name)
    {
        this.holder = holder;
        this.favourites = favourites;
        this.name = name;
    }

    @Override
    public Void doInBackground(Void... voids)
    {
        for (UserFavourites item : favourites) {
            UserFavourites favourite = SydetecApp.database.getFavouritesDao().getFavourite(item.getFavCategoryID(), item.getUserId(), item.getNameID());
            // A missing row, or one with an id of 0 or less, counts as not saved. The favourite is
            // then stored locally and posted to the server.
            if(favourite == null || favourite.getFavouriteID() <= 0)
            {
                SydetecApp.database.getFavouritesDao().insertFavourite(item);
                UIUtility.postUserFavourite(item);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid)
    {
        holder.activity.getClass();
        // This runs after all inserts finish, so the follow-up task sees the saved rows.
        new AddSubCategoryToFavouritesTask(holder.activity, name).execute();
    }

}
