package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavCategory;

/**
 * Finds the user's "It's a Match!" category of type "Match", then loads who liked the holder's
 * name in it.
 */
public class MatchCategoryTask extends AsyncTask<Void, Void, UserFavCategory> {
    public final BabyName name;
    public final BabyNameAdapter.BabyNameViewHolder parent;

    public MatchCategoryTask(BabyNameAdapter.BabyNameViewHolder parent, BabyName name) {
        this.parent = parent;
        this.name = name;
    }

    @Override
    public void onPostExecute(UserFavCategory categories) {
        // Passes its own reference so the next task can reach the name and the holder.
        new FavLikedByTask(this, categories).execute();
    }

    @Override
    public UserFavCategory doInBackground(Void... voids) {
        return SydetecApp.database.getUserFavCategoryDao().getCategory(SydetecApp.session.getUserId(), "It's a Match!", "Match");
    }
}
