/*
 * Saves a baby name into every favourite list checked in the home screen's dialog. onClick pairs
 * each true selection flag with the category at the same index and builds a UserFavourites for it.
 * It then starts one SaveFavouriteTask per collected entry, and finally an AddToFavouritesTask for
 * the name as a whole.
 */
package app.ui;

import android.content.DialogInterface;

import app.util.Utils;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;
import java.util.List;

public final class AddToFavouritesDialogListener implements DialogInterface.OnClickListener {
    public final HomePageActivity.ChooseFavouriteListDialog task;
    public final BabyName babyName;

    public AddToFavouritesDialogListener(final HomePageActivity.ChooseFavouriteListDialog task, final BabyName babyName) {
        this.task = task;
        this.babyName = babyName;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, int i) {
        final HomePageActivity.ChooseFavouriteListDialog task = this.task;
        final BabyName babyName = this.babyName;

        final ArrayList<UserFavourites> preFavourites = new ArrayList<>();
        // Index i of the selection array must match index i of task.activity.categories; a longer
        // selection array makes categories.get throw.
        for (int index = 0; index < task.activity.favouriteListAdapter.selected.length; index++) {
            if (task.activity.favouriteListAdapter.selected[index]) {
                UserFavourites preFavourite = new UserFavourites();
                preFavourite.setNameID(babyName.getNameId());

                final UserFavCategory category = task.activity.categories.get(index);
                Utils.assignFavCategory(category, preFavourite);
                Utils.addUserFavourite(SydetecApp.session, preFavourite, preFavourites, preFavourite);
            }
        }

        // Each entry gets its own task, so one failing save does not stop the others from being
        // started.
        for (UserFavourites userFavourite : preFavourites) {
            new SaveFavouriteTask(task, userFavourite).execute();
        }
        HomePageActivity activity = task.activity;
        // This runs after the per-list saves are queued, and also when no list was checked.
        new AddToFavouritesTask(activity, babyName).execute();
    }
}
