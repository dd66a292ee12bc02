package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.NewListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the menu and opens the list editor for the tapped favourites list.
 */
public final class OpenNewListClickListener implements View.OnClickListener {
    public final FavoritesFragment.FavoritesItemHandler holder;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(holder.fragment.context, NewListActivity.class);
        // The list and its position both go to the editor, which gets the position to match edits
        // back to this entry.
        intent.putExtra("class", holder.fragment.categories.get(holder.e()));
        intent.putExtra("position", holder.e());
        holder.fragment.context.startActivity(intent);
        dialog.cancel();
    }

    public OpenNewListClickListener(FavoritesFragment.FavoritesItemHandler holder, BottomSheetDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }
}
