/*
 * Reads the session's favourite count on a background thread, then shows it as a badge in the
 * options menu of the sub-category activity held by the owning AddSubCategoryToFavouritesTask.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import app.ui.util.UIUtility;

public class LoadLikeCountTask extends AsyncTask<Void, Void, Integer>
{
    public final AddSubCategoryToFavouritesTask owner;

    public LoadLikeCountTask(AddSubCategoryToFavouritesTask owner)
    {
       this.owner = owner;
    }

    @Override
    public Integer doInBackground(Void... voids)
    {
        return SydetecApp.session.getFavouriteCount();
    }

    @Override
    public void onPostExecute(Integer integer)
    {
        // The count goes in as text (7 becomes "7") and is placed using the menu group id and the
        // count view id.
        UIUtility.setMenuBadge(owner.subCategoryActivity, owner.subCategoryActivity.optionsMenu, String.valueOf(integer), R.id.ic_like_menu_count_group, R.id.ic_like_count);
    }
}
