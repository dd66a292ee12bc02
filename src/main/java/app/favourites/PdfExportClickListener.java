/*
 * Exports the holder's current favourite folder as PDF. It passes the folder's id and name, both
 * read at the row's current adapter position, to the holder's exportNames, and then closes the
 * bottom sheet.
 */
package app.favourites;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PdfExportClickListener implements View.OnClickListener {

    public final FavCategoryAdapter.CategoryViewHolder holder;
    public final BottomSheetDialog dialog;

    public PdfExportClickListener(FavCategoryAdapter.CategoryViewHolder holder, BottomSheetDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        holder.exportNames(FavCategoryAdapter.ExportFormat.PDF,
                holder.adapter.categories.get(holder.getAdapterPosition()).getFavCategoryID(),
                holder.adapter.categories.get(holder.getAdapterPosition()).getName());

        // The dismiss runs only after exportNames returns, and the isShowing check skips it when
        // the sheet is already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
