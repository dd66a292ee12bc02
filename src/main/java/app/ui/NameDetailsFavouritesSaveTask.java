/*
 * Saves each given favourite the local database lacks, inserting it and passing it to
 * UIUtility.postUserFavourite, then starts AddNameToFavouritesTask for the owner's activity and
 * the name.
 */
package app.ui;

import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.List;

public class NameDetailsFavouritesSaveTask extends AsyncTask<Void, Void, Void> {

	public final NameDetailsActivity.FavouriteCategoriesTask	owner;

	public final List<UserFavourites>	favourites;

	public final BabyName				babyName;

	@Override
	public Void doInBackground(final Void... params) {
		for (final UserFavourites favourite : favourites) {
			// A favourite counts as present only when a row matches its category, user and name
			// and has a positive id; a missing row, or one with id 0 or below, leads to an insert.
			final UserFavourites exist = SydetecApp.database.getFavouritesDao()
					.getFavourite(favourite.getFavCategoryID(), favourite.getUserId(), favourite.getNameID());
			// the Favourite exists
			if (exist != null && exist.getFavouriteID() > 0) {
				// NOP
			} else {
				SydetecApp.database.getFavouritesDao().insert(favourite);
				UIUtility.postUserFavourite(favourite);
			}
		}
		return null;
	}

	@Override
	public void onPostExecute(final Void result) {
		// Runs on the main thread only after the loop has finished every insert.
		new AddNameToFavouritesTask(owner.activity, babyName).execute();
	}

	public NameDetailsFavouritesSaveTask(final NameDetailsActivity.FavouriteCategoriesTask owner,
			final List<UserFavourites> favourites, final BabyName babyName) {
		this.owner = owner;
		this.favourites = favourites;
		this.babyName = babyName;
	}
}
