/*
 * Loads the logged-in user's "Custom" favourite categories on a background thread into the
 * activity's favCategories list. The entry named "All Favourite Names" (matched in any case) is
 * moved to the front. Back on the UI thread, the favourites dialog's positive button is
 * relabelled. A new FavouriteListAdapter is then built over that same shared list and placed in
 * the activity's recycler view.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Button;

import app.favourites.FavouriteListAdapter;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.UserFavCategory;

import java.util.Collections;

public class CategoryListLoadTask extends AsyncTask<Void, Void, Void> {

	public final SubCategoryActivity		activity;

	@Override
	public Void doInBackground(final Void... params) {
		activity.favCategories = SydetecApp.database.getUserFavCategoryDao()
				.getCategoriesByType("Custom", SydetecApp.session.getLoggedInUserId());

		if (activity.favCategories != null && activity.favCategories.size() > 0) {
			boolean custom = false;
			int index = 0;
			for (final UserFavCategory cat: activity.favCategories) {
				if (cat.getName()
						.equalsIgnoreCase("All Favourite Names")) {
					custom = true;
					break;
				}
				index++;
			}
			if (!custom) {
				index = 0;
			}
			// This is a swap, not a shift. For [A, B, All Favourite Names] the match is at index
			// 2, giving [All Favourite Names, B, A]. With no match, index is reset to 0 and the
			// swap does nothing.
			Collections.swap(activity.favCategories, 0, index);
		}
		return null;
	}

	@Override
	public void onPostExecute(final Void result) {
		final Button button = activity.favDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		// A non-empty list asks for confirmation; a null or empty list offers the default list
		// instead.
		button.setText(activity.favCategories != null && activity.favCategories.size() > 0
				? "CONFIRM"
				: "Add to Default List");
		activity.favAdapter = new FavouriteListAdapter(activity.favCategories);
		activity.favRecyclerView.setAdapter(activity.favAdapter);
	}

	public CategoryListLoadTask(final SubCategoryActivity activity) {
		this.activity = activity;
	}
}
