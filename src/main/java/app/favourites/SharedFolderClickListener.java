/*
 * Opens a favourite folder's list page from its row. The folder's name, id, type and the folder
 * object are passed as extras, and the session's list type is set to "Shared". When the session's
 * ad setting is "beforepage" and an interstitial is loaded, the ad is shown and the page opens
 * after it is closed. In every other case the page opens immediately.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MyListActivity;
import com.google.android.gms.ads.InterstitialAd;

public final class SharedFolderClickListener implements View.OnClickListener {
    public final FavoriteFolderAdapter.FavoriteFolderViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, MyListActivity.class);
        intent.putExtra("text", holder.adapter.favorites.get(holder.getAdapterPosition()).getName());
        intent.putExtra("val", holder.adapter.favorites.get(holder.getAdapterPosition()).getFavCategoryID());
        intent.putExtra("type", holder.adapter.favorites.get(holder.getAdapterPosition()).getType());
        intent.putExtra("class", holder.adapter.favorites.get(holder.getAdapterPosition()));
        // Set before any ad is shown, so the list page sees "Shared" whichever way it is opened.
        SydetecApp.session.setFavNameListType("Shared");
        // This is an exact, case-sensitive match; any other value opens the page at once.
        if (SydetecApp.session.getLoadAdPage().equals("beforepage")) {
            InterstitialAd interstitialAd = holder.adapter.interstitialAd;
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                holder.adapter.interstitialAd.show();
                // The return stops the direct start below, so the page is not started twice.
                holder.adapter.interstitialAd.setAdListener(new AdThenOpenSharedFolder(holder, intent));
                return;
            }
        }
        holder.adapter.context.startActivity(intent);
    }

    public SharedFolderClickListener(FavoriteFolderAdapter.FavoriteFolderViewHolder holder) {
        this.holder = holder;
    }
}
