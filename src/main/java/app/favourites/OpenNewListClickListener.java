/*
 * Edit action for a favourites list: closes the sheet and opens NewListActivity with the row's
 * Category under class and its adapter position under position.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.NewListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OpenNewListClickListener implements View.OnClickListener {
    public final FavCategoryAdapter.CategoryViewHolder holder;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(holder.adapter.context, NewListActivity.class);
        intent.putExtra("class", holder.adapter.categories.get(holder.getAdapterPosition()));
        intent.putExtra("position", holder.getAdapterPosition());
        holder.adapter.context.startActivity(intent);
        // Calling cancel() after dismiss() still sends the sheet's cancel event to any listener
        // registered for it.
        dialog.cancel();
    }

    public OpenNewListClickListener(FavCategoryAdapter.CategoryViewHolder holder, BottomSheetDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }
}
