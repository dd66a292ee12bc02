package app.favourites;

import android.view.View;

/**
 * Exports the names of this row's favourite category as CSV.
 */
public final class CsvExportClickListener implements View.OnClickListener {

    public final FavCategoryAdapter.CategoryViewHolder holder;
    public final k.e.b.d.i.b dialog;

    public CsvExportClickListener(FavCategoryAdapter.CategoryViewHolder holder, k.e.b.d.i.b dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        holder.exportNames(FavCategoryAdapter.ExportFormat.CSV,
                holder.adapter.categories.get(holder.e()).getFavCategoryID(),
                holder.adapter.categories.get(holder.e()).getName());

        // Dismiss is guarded so a sheet that is already closed is not dismissed again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
