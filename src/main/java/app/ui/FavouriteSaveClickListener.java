package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.CombinerResultActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;

import app.util.Utils;

/**
 * Confirm button of the combiner results' favourites dialog: builds one favourite for every
 * checked list and saves them with the name.
 */
public final class FavouriteSaveClickListener implements DialogInterface.OnClickListener {
    public final CombinerResultActivity activity;
    public final BabyName babyName;

    public FavouriteSaveClickListener(CombinerResultActivity activity, BabyName babyName) {
        this.activity = activity;
        this.babyName = babyName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<UserFavourites> favourites = new ArrayList<>();
        for (int index = 0; index < activity.favouriteCategoryAdapter.selected.length; index++) {
            if (activity.favouriteCategoryAdapter.selected[index]) {
                UserFavourites favourite = new UserFavourites();
                favourite.setNameID(babyName.getNameId());
                Utils.assignFavCategory(activity.favouriteCategories.get(index), favourite);
                Utils.addUserFavourite(SydetecApp.session, favourite, favourites, favourite);
            }
        }
        new FavouriteSaveTask(activity, babyName, favourites).execute();
    }
}
