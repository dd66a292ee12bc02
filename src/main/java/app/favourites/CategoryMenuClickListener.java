/*
 * Opens a bottom sheet of actions for one favourites-list row: share, export to CSV or PDF, and,
 * for every row except the first, edit and remove. Each action listener is given both the row
 * holder and the sheet, so it can act on that row and close the sheet.
 */
package app.favourites;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydetec.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CategoryMenuClickListener implements View.OnClickListener {
    public final FavCategoryAdapter.CategoryViewHolder holder;

    @Override
    public final void onClick(View v) {
        View view = LayoutInflater.from(holder.adapter.context).inflate(R.layout.item_bottomsheet_layout, null);
        // These stay null if inflation yields no view, and every later step checks each one before
        // using it.
        AppCompatTextView edit = null, remove = null, share = null, csv = null, pdf = null;
        if (view != null) {
            edit = view.findViewById(R.id.bottomSheet_edit_textView);
            remove = view.findViewById(R.id.bottomSheet_remove_textView);
            share = view.findViewById(R.id.bottomSheet_share_textView);
            csv = view.findViewById(R.id.bottomSheet_export_csv);
            pdf = view.findViewById(R.id.bottomSheet_export_pdf);
        }
        final BottomSheetDialog sheet = new BottomSheetDialog(holder.adapter.context);
        sheet.setContentView(view);
        if (!sheet.isShowing())
            sheet.show();
        if (share != null)
            share.setOnClickListener(new ShareFavoriteClickListener(holder, sheet));
        if (csv != null)
            csv.setOnClickListener(new CsvExportClickListener(holder, sheet));
        if (pdf != null)
            pdf.setOnClickListener(new PdfExportClickListener(holder, sheet));
        // The first list cannot be edited or removed.
        if (holder.getAdapterPosition() == 0) {
            if (edit != null) edit.setVisibility(View.GONE);
            if (remove != null) remove.setVisibility(View.GONE);
        } else {
            if (edit != null) edit.setOnClickListener(new OpenNewListClickListener(holder, sheet));
            if (remove != null)
                remove.setOnClickListener(new ConfirmRemoveClickListener(holder, sheet));
        }
    }

    public CategoryMenuClickListener(FavCategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }
}
