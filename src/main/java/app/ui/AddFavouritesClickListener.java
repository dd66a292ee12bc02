/*
 * Confirms the favourite-categories dialog. For each category the adapter marks selected, it
 * builds a UserFavourites for the name, assigns that category and registers it through Utils. The
 * collected list then goes to a NameDetailsFavouritesSaveTask.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;
import app.util.Utils;

import java.util.ArrayList;

public final class AddFavouritesClickListener implements DialogInterface.OnClickListener {

    public AddFavouritesClickListener(NameDetailsActivity.FavouriteCategoriesTask holder, BabyName name)
    {
        this.holder = holder;
        this.name = name;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NameDetailsActivity.FavouriteCategoriesTask holder = this.holder;
        BabyName babyName = this.name;
        ArrayList<UserFavourites> favourites = new ArrayList<>();
        // selected is read in step with activity.favouriteCategories, so both must share order and
        // length; for example, selected[2] being true picks favouriteCategories.get(2).
        for (int index = 0; index < holder.activity.categoryAdapter.selected.length; index++) {
            if (holder.activity.categoryAdapter.selected[index]) {
                UserFavourites favourite = new UserFavourites();
                favourite.setNameID(babyName.getNameId());
                Utils.assignFavCategory(holder.activity.favouriteCategories.get(index), favourite);
                Utils.addUserFavourite(SydetecApp.session, favourite, favourites, favourite);
                holder.activity.getClass();
            }
        }
        // Also runs when nothing was selected, in which case the save task gets an empty list.
        new NameDetailsFavouritesSaveTask(holder, favourites, babyName).execute(new Void[0]);
    }

    public final NameDetailsActivity.FavouriteCategoriesTask holder;
    public final BabyName name;

}
