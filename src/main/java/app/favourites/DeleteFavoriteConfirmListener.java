package app.favourites;

import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * Listener for the confirm button of the delete prompt on a favourite category.
 */
public final class DeleteFavoriteConfirmListener implements DialogInterface.OnClickListener {

    public final FavCategoryAdapter.CategoryViewHolder holder;
    public final ProgressDialog progressDialog;
    public final k.e.b.d.i.b dialog;

    public DeleteFavoriteConfirmListener(FavCategoryAdapter.CategoryViewHolder holder, ProgressDialog progressDialog, k.e.b.d.i.b dialog) {
        this.holder = holder;
        this.progressDialog = progressDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Hands both the prompt and the options sheet to the task so it can close them when it
        // finishes.
        new DeleteFavCategoryTask(holder, progressDialog, dialog, this.dialog).execute();
    }
}
