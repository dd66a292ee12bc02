package app.ui;

import android.content.DialogInterface;

import app.util.Utils;

import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;

/**
 * CONFIRM of the sub-category screen's list picker: builds one favourite for each checked list and
 * saves them all in the background.
 */
public final class AddSelectedFavouritesListener implements DialogInterface.OnClickListener {
    public final SubCategoryActivity activity;
    public final BabyName babyName;

    public AddSelectedFavouritesListener(SubCategoryActivity activity, BabyName babyName) {
        this.activity = activity;
        this.babyName = babyName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList<UserFavourites> favourites = new ArrayList<>();
        // selected[index] matches favCategories.get(index), both from the same load.
        for (int index = 0; index < activity.favAdapter.selected.length; index++) {
            if (activity.favAdapter.selected[index]) {
                UserFavourites favourite = new UserFavourites();
                favourite.setNameID(babyName.getNameId());
                Utils.assignFavCategory(activity.favCategories.get(index), favourite);
                Utils.addUserFavourite(SydetecApp.session, favourite, favourites, favourite);
            }
        }
        new SaveFavouritesTask5(activity, favourites, babyName).execute();
    }
}
