/*
 * First step in showing who liked a name. In the background it finds the logged-in user's category
 * titled It's a Match! with type Match, then passes that category to FavLikedByTask, which loads
 * and shows the likes.
 */
package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavCategory;

public class MatchCategoryTask extends AsyncTask<Void, Void, UserFavCategory> {
    public final BabyName name;
    public final BabyNameAdapter.BabyNameViewHolder holder;

    public MatchCategoryTask(BabyNameAdapter.BabyNameViewHolder holder, BabyName name) {
        this.holder = holder;
        this.name = name;
    }

    @Override
    public void onPostExecute(UserFavCategory categories) {
        new FavLikedByTask(this, categories).execute();
    }

    @Override
    public UserFavCategory doInBackground(Void... voids) {
        return SydetecApp.database.getUserFavCategoryDao().getCategory(SydetecApp.session.getLoggedInUserId(), "It's a Match!", "Match");
    }
}
