/*
 * A dialog button handler that turns the category boxes ticked in the activity's adapter into
 * UserFavourites records for one baby name and the logged-in user. It then hands those records to
 * SaveFavouriteNamesTask.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.FavouriteBabyNamesActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;

public final class FavouriteSaveListener implements DialogInterface.OnClickListener {

	public final FavouriteBabyNamesActivity	owner;

	public final BabyName	babyName;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final ArrayList<UserFavourites> favouritesList = new ArrayList<UserFavourites>();
		// selected and favCategories are matched by index, so both must have the same order
		// and length.
		for (int i = 0; i < owner.categoryAdapter.selected.length; i++) {
			// For selected [true, false, true], records are made for the categories at positions 0
			// and 2. If nothing is ticked, an empty list is still passed on to the task.
			if (owner.categoryAdapter.selected[i]) {
				final UserFavourites favourite = new UserFavourites();
				favourite.setNameID(babyName.getNameId());
				favourite.setFavCategoryID(owner.favCategories.get(i).getFavCategoryID());
				favourite.setUserId(SydetecApp.session.getLoggedInUserId());
				favouritesList.add(favourite);
			}
		}
		new SaveFavouriteNamesTask(owner, favouritesList, babyName).execute();
	}

	public FavouriteSaveListener(final FavouriteBabyNamesActivity owner, final BabyName babyName) {
		this.owner = owner;
		this.babyName = babyName;
	}
}
