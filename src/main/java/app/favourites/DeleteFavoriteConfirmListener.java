/*
 * Handles a button on a confirmation dialog by starting DeleteCategoryTask. The task gets the row
 * holder, the progress dialog, the clicked dialog and the bottom sheet.
 */
package app.favourites;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DeleteFavoriteConfirmListener implements DialogInterface.OnClickListener {

    public final FavCategoryAdapter.CategoryViewHolder holder;
    public final ProgressDialog progressDialog;
    public final BottomSheetDialog dialog;

    public DeleteFavoriteConfirmListener(FavCategoryAdapter.CategoryViewHolder holder, ProgressDialog progressDialog, BottomSheetDialog dialog) {
        this.holder = holder;
        this.progressDialog = progressDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog parameter is the clicked dialog and shadows the field, so the bottom sheet
        // has to be passed as this.dialog.
        new DeleteCategoryTask(holder, progressDialog, dialog, this.dialog).execute();
    }
}
