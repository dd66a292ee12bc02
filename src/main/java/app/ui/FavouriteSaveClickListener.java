package app.ui;

import android.content.DialogInterface;

import app.util.Utils;

import com.sydetec.app.CombinerResultActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

/**
 * CONFIRM of the combiner result screen's list picker: saves the name into every checked list and
 * into the default list.
 */
public final class FavouriteSaveClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the adapter's checked flags and the loaded lists.
     */
    public final CombinerResultActivity activity;
    public final BabyName babyName;

    public FavouriteSaveClickListener(CombinerResultActivity activity, BabyName babyName) {
        this.activity = activity;
        this.babyName = babyName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // One task collects every checked list and runs once, even with nothing checked, so the
        // name still reaches the default list.
        FavouriteSaveTask task = new FavouriteSaveTask(activity, babyName);
        // selected[index] matches favouriteCategories.get(index), both from the same load.
        for (int index = 0; index < activity.favouriteCategoryAdapter.selected.length; index++) {
            if (activity.favouriteCategoryAdapter.selected[index]) {
                // One new favourite per checked list, owned by the logged-in user.
                UserFavourites favourite = new UserFavourites();
                favourite.setNameID(babyName.getNameId());
                Utils.assignFavCategory(activity.favouriteCategories.get(index), favourite);
                favourite.setUserId(SydetecApp.session.getLoggedInUserId());
                task.favourites.add(favourite);
            }
        }
        task.execute();
    }
}
