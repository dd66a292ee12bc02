/*
 * Loads the logged-in user's Custom favourite lists into the activity's favCategories off the main
 * thread and moves the first list named "All Favourite Names", in any case, to index 0. Then, on
 * the main thread, it labels the dialog's positive button and attaches a fresh
 * FavouriteListAdapter to favCategoryRV.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Button;

import app.favourites.FavouriteListAdapter;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MyListActivity;
import com.sydetec.app.model.UserFavCategory;

import java.util.Collections;
import java.util.List;

public class MyListCategoriesLoadTask extends AsyncTask<Void, Void, Void> {
    public final MyListActivity activity;

    public MyListCategoriesLoadTask(MyListActivity myListActivity) {
        this.activity = myListActivity;
    }

    @Override
    public Void doInBackground(Void[] params) {
        // Tracks whether the loop below stopped on a match rather than running off the end.
        boolean found = false;
        MyListActivity myListActivity = this.activity;
        myListActivity.favCategories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom", SydetecApp.session.getLoggedInUserId());
        List<UserFavCategory> categories = this.activity.favCategories;
        if (categories != null && categories.size() > 0) {
            // The loop leaves i at the match, or equal to the list size when none matches.
            int i = 0;
            while (true) {
                if (i < this.activity.favCategories.size()) {
                    if (this.activity.favCategories.get(i).getName().equalsIgnoreCase("All Favourite Names")) {
                        found = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            // The flag is needed because without a match i equals the size, and Collections.swap
            // with that index throws IndexOutOfBoundsException; with three lists and the default
            // at index 2, positions 0 and 2 swap.
            if (found) {
                Collections.swap(this.activity.favCategories, 0, i);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Stays "Add to Default List" when favCategories is null or empty.
        String buttonText = "Add to Default List";
        // The positive button's label depends on whether any categories exist.
        Button button = this.activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        List<UserFavCategory> categories = this.activity.favCategories;
        if (categories != null && categories.size() > 0) {
            buttonText = "CONFIRM";
        }
        button.setText(buttonText);
        MyListActivity myListActivity = this.activity;
        // The adapter is stored on the activity first, so popupAdapter and the list view hold the
        // same instance.
        myListActivity.popupAdapter = new FavouriteListAdapter(myListActivity.favCategories);
        this.activity.favCategoryRV.setAdapter(this.activity.popupAdapter);
    }
}
