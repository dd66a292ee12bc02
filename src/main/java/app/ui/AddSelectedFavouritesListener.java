package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;

import app.util.Utils;

/**
 * The CONFIRM button of the sub-category screen's list picker: builds one favourite per checked
 * list for this name, then saves them in the background.
 */
public final class AddSelectedFavouritesListener implements DialogInterface.OnClickListener {
    public final SubCategoryActivity.FavouriteDialogHandler holder;
    public final BabyName babyName;

    public AddSelectedFavouritesListener(SubCategoryActivity.FavouriteDialogHandler holder, BabyName babyName) {
        this.holder = holder;
        this.babyName = babyName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // An empty selection still runs the save task, with an empty list.
        ArrayList<UserFavourites> favourites = new ArrayList<>();
        // The flags match favCategories by index. Row 0, the default list, is filled by
        // AddSubCategoryToFavouritesTask once these are saved.
        for (int index = 0; index < holder.activity.favAdapter.selected.length; index++) {
            if (holder.activity.favAdapter.selected[index]) {
                UserFavourites favourite = new UserFavourites();
                // Every favourite gets the same name id; only the list differs.
                favourite.setNameID(babyName.getNameId());
                // favCategories must hold at least as many entries as selected, or get(index)
                // throws.
                Utils.assignFavCategory(holder.activity.favCategories.get(index), favourite);
                Utils.addUserFavourite(SydetecApp.session, favourite, favourites, favourite);
            }
        }
        new SubCategoryFavouritesSaveTask(holder, favourites, babyName).execute();
    }
}
