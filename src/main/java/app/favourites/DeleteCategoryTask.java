/*
 * Deletes one favourites category chosen in FavCategoryAdapter. In the background it gathers the
 * names saved in that category and passes them to UIUtility.saveFavouriteNames with a progress
 * callback. It then removes each name's favourite row for that category and user, and deletes the
 * category record. Back on the main thread it refreshes the home page, drops the row from the
 * adapter and closes both dialogs it was given.
 */
package app.favourites;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.UIUtility;

public class DeleteCategoryTask extends AsyncTask<Void, Void, Void> {
    public final FavCategoryAdapter.CategoryViewHolder holder;
    public final ProgressDialog progressDialog;
    public final DialogInterface dialogInterface;

    public final BottomSheetDialog dialog;

    public DeleteCategoryTask(FavCategoryAdapter.CategoryViewHolder holder, ProgressDialog progressDialog, DialogInterface dialogInterface, BottomSheetDialog dialog) {
        this.holder = holder;
        this.progressDialog = progressDialog;
        this.dialogInterface = dialogInterface;
        this.dialog = dialog;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        ((HomePageActivity) FavCategoryAdapter.homeActivity).refreshFavourites();
        // Relies on the holder still sitting at the position used in doInBackground, because the
        // list entry is removed by that position.
        holder.adapter.categories.remove(holder.getAdapterPosition());
        holder.adapter.notifyDataSetChanged();
        dialogInterface.cancel();
        dialog.cancel();
    }

    @Override
    public Void doInBackground(Void... voids) {
        UserFavCategory category = holder.adapter.categories.get(holder.getAdapterPosition());
        // collect the names saved in this category
        List<BabyName> namesToDecrementCount = new ArrayList<>();
        List<UserFavourites> favourites = SydetecApp.database.getFavouritesDao().getFavouritesByCategory(holder.adapter.categories.get(holder.getAdapterPosition()).getFavCategoryID(), SydetecApp.session.getLoggedInUserId());
        for (UserFavourites favourite : favourites) {
            // Each favourite row is resolved to its full BabyName by ID, since both
            // saveFavouriteNames and the later deletes work from BabyName objects.
            namesToDecrementCount.add(SydetecApp.database.getBabyNameDao().findById(favourite.getNameID()));
        }
        // Runs before the deletes, while the names are still saved in this category; the callback
        // shows and dismisses this task's progress dialog on the UI thread.
        UIUtility.saveFavouriteNames(namesToDecrementCount, category, new ProgressUiCallback(this));
        // remove each from favourites
        for (BabyName name : namesToDecrementCount) {
            // Deletes by name, category and user, so the name stays in the user's other categories.
            SydetecApp.database.getFavouritesDao().deleteByNameCategoryAndUserId(name.getNameId(), category.getFavCategoryID(), SydetecApp.session.getLoggedInUserId());
        }

        // The category record is deleted last, only after all of its favourite rows for this user
        // have been removed.
        SydetecApp.database.getUserFavCategoryDao().delete(holder.adapter.categories.get(holder.getAdapterPosition()));
        return null;
    }
}
