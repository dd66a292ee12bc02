package app.ui.util;

import android.os.AsyncTask;

import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;

/**
 * The task that posts one favourite: it loads the favourite's list, then uploads it. The upload
 * callback queues the favourite offline when the post fails.
 */
public abstract class FavouritePostTask extends AsyncTask<Void, Void, UserFavCategory> {
    /**
     * The favourite being posted; final, so every step of the task works on the same entry.
     */
    public final UserFavourites favourite;

    public FavouritePostTask(UserFavourites favourite) {
        this.favourite = favourite;
    }
}
