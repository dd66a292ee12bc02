/*
 * Turns the rows checked in the recent-names favourite-list dialog into favourite entries for one
 * baby name. On a button click, onClick walks the adapter's selection flags and builds one
 * UserFavourites per checked row. Utils fills and collects each entry, and the whole list goes
 * with the name to one RecentFavouritesSaveTask.
 */
package app.ui;

import android.content.DialogInterface;

import app.util.Utils;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.RecentBabyNameActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;
import java.util.List;

/**
 * Like the home-screen version, but the checked lists are handed to a single RecentFavouritesSaveTask
 * instead of one task per entry.
 */
public final class AddRecentToFavouritesDialogListener implements DialogInterface.OnClickListener {
    public final RecentBabyNameActivity.FavouriteCategoriesTask task;
    public final BabyName babyName;

    public AddRecentToFavouritesDialogListener(final RecentBabyNameActivity.FavouriteCategoriesTask task, final BabyName babyName) {
        this.task = task;
        this.babyName = babyName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final RecentBabyNameActivity.FavouriteCategoriesTask task = this.task;
        final BabyName babyName = this.babyName;

        final ArrayList<UserFavourites> preFavourites = new ArrayList<>();
        // selected[index] and favCategories.get(index) must describe the same row, so both must
        // share order and length. For example, selected {false, true, true} builds entries for
        // categories 1 and 2 only.
        for (int index = 0; index < task.activity.favCategoryAdapter.selected.length; index++) {
            if (task.activity.favCategoryAdapter.selected[index]) {
                final UserFavourites preFavourite = new UserFavourites();
                preFavourite.setNameID(babyName.getNameId());

                final UserFavCategory category = task.activity.favCategories.get(index);
                Utils.assignFavCategory(category, preFavourite);
                // The list is passed in rather than added to here, so the helper decides whether
                // an entry joins it.
                Utils.addUserFavourite(SydetecApp.session, preFavourite, preFavourites, preFavourite);
            }
        }

        // This also runs when nothing was checked, with an empty list.
        new RecentFavouritesSaveTask(task, preFavourites, babyName).execute();
    }
}
