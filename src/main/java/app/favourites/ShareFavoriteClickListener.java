/*
 * Shares a link to the holder's favourite folder through the system share sheet. The bottom sheet
 * closes first. The message is then built from a stored share text, or a built-in default,
 * followed by a link. It is sent as plain text through ACTION_SEND inside a chooser.
 */
package app.favourites;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sydetec.app.SydetecApp;
import app.util.Utils;

public final class ShareFavoriteClickListener implements View.OnClickListener {

    public final FavCategoryAdapter.CategoryViewHolder holder;
    public final BottomSheetDialog dialog;

    public ShareFavoriteClickListener(FavCategoryAdapter.CategoryViewHolder holder, BottomSheetDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        String text = SydetecApp.session.prefs.getString("share_user_fav_text",
                "Hello, See My Favourite Baby Names Collection in Namebook App.");
        // The link path is user id and folder id joined by "/", URL-encoded before being
        // appended.
        String link = Utils.concatPair("https://share.example/shareFav/",
                Uri.encode(SydetecApp.session.getLoggedInUserId() + "/" + holder.adapter.categories.get(holder.getAdapterPosition()).getFavFolderId()));
        FavCategoryAdapter adapter = holder.adapter;
        // For user 12 and folder 7, the encoded part is "12%2F7", because Uri.encode also escapes
        // the "/". The link sits on its own line after the text.
        String message = text + "\n" + link;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", message);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, null);
        // The chooser is started for a result with request code 3482, which comes back to the
        // calling activity's onActivityResult.
        adapter.context.startActivityForResult(chooser, 3482);
    }
}
