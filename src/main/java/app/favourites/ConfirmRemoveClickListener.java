/*
 * Replaces the action sheet with a Remove list? confirmation. CONFIRM passes the row, the sheet
 * and a prepared non-cancelable progress dialog to DeleteFavoriteConfirmListener, and CANCEL only
 * cancels.
 */
package app.favourites;

import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ConfirmRemoveClickListener implements View.OnClickListener {
    public final FavCategoryAdapter.CategoryViewHolder holder;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        // The progress dialog is built here but not shown.
        final ProgressDialog pDialog = new ProgressDialog(holder.adapter.context);
        pDialog.setMessage("Deleting Folder...");
        pDialog.setCancelable(false);
        // The sheet is closed before the alert opens so the two dialogs never stack.
        dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
        builder.setTitle("Remove list?");
        builder.setPositiveButton("CONFIRM", new DeleteFavoriteConfirmListener(holder, pDialog, dialog));
        builder.setNegativeButton("CANCEL", CancelDialogListener.INSTANCE);
        builder.create().show();
    }

    public ConfirmRemoveClickListener(FavCategoryAdapter.CategoryViewHolder holder, BottomSheetDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }
}
