/*
 * Loads the logged-in user's "Custom" favourite categories off the main thread into the activity's
 * favouriteCategories and moves the "All Favourite Names" entry to the front. Then, on the main
 * thread, it relabels the dialog's positive button and binds the list to the activity's recycler.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Button;

import app.favourites.FavouriteListAdapter;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.CombinerResultActivity;

import java.util.Collections;

public class FavouriteListLoadTask extends AsyncTask<Void, Void, Void> {
    public final CombinerResultActivity activity;

    @Override
    public Void doInBackground(Void... voids) {
        CombinerResultActivity activity = this.activity;
        activity.favouriteCategories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom", SydetecApp.session.getLoggedInUserId());

        if (activity.favouriteCategories != null && activity.favouriteCategories.size() > 0) {
            int i = 0;
            // i stops at the first case-insensitive match; with no match it ends at size and is
            // reset to 0, so the swap does nothing.
            for (; i < this.activity.favouriteCategories.size(); i++) {
                if (this.activity.favouriteCategories.get(i).getName().equalsIgnoreCase("All Favourite Names")) {
                    break;
                }
            }
            if (i >= this.activity.favouriteCategories.size()) {
                i = 0;
            }
            // A swap, not a move: [A, B, All Favourite Names, C] becomes [All Favourite Names, B,
            // A, C].
            Collections.swap(this.activity.favouriteCategories, 0, i);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void resultObj) {
        Button btnDone = this.activity.favouriteDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // A null or empty list shows "Add to Default List"; the adapter below still receives the
        // list as it is, even when null.
        btnDone.setText(this.activity.favouriteCategories != null && this.activity.favouriteCategories.size() > 0 ? "CONFIRM" : "Add to Default List");

        this.activity.favouriteCategoryAdapter = new FavouriteListAdapter(this.activity.favouriteCategories);
        this.activity.favouriteCategoryRecycler.setAdapter(this.activity.favouriteCategoryAdapter);
    }

    public FavouriteListLoadTask(CombinerResultActivity activity) {
        this.activity = activity;
    }
}
