/*
 * Adds a baby name to favourites off the UI thread, then refreshes the screens that show it.
 * doInBackground does only the data change. onPostExecute runs on the UI thread and refreshes the
 * home page, redraws the sub-category list, starts the like-count reload and confirms with a
 * snackbar.
 */
package app.ui;

import android.os.AsyncTask;

import app.filter.ModelTag;
import app.ui.util.UIUtility;

import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.BabyName;

public class AddSubCategoryToFavouritesTask extends AsyncTask<Void, String, Void> {
    public final SubCategoryActivity subCategoryActivity;
    public final BabyName babyName;

    public AddSubCategoryToFavouritesTask(SubCategoryActivity subCategoryActivity, BabyName babyName) {
        this.subCategoryActivity = subCategoryActivity;
        this.babyName = babyName;
    }

    @Override
    public Void doInBackground(Void... voids) {
        UIUtility.addToFavourites(babyName);
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        // The static home-page reference may be null, for example when that screen is not alive;
        // the refresh is then skipped.
        ModelTag homeListener = SubCategoryActivity.homePageInstance;
        if (homeListener != null) {
            ((HomePageActivity) homeListener).refreshFavourites();
        }
        // Both the recycler and its adapter are checked, because the list may not be set up yet.
        if (subCategoryActivity.nameRecyclerView != null && subCategoryActivity.nameRecyclerView.getAdapter() != null) {
            subCategoryActivity.nameRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // The like-count task gets this task, so it can reach the activity and the name.
        new LoadLikeCountTask(this).execute();

        UIUtility.showSnackBar(subCategoryActivity, subCategoryActivity.nameRecyclerView, subCategoryActivity.getString(R.string.add_to_fav));
    }
}
