/*
 * Opens the screen for a tapped category tile. In the background it looks up the user's All
 * Favourite Names category. On the main thread it builds the holder's launchIntent from the tile's
 * position. It then either shows the adapter's interstitial ad and leaves the start to
 * AdThenOpenFavList, or starts the activity at once.
 */
package app.favourites;

import android.content.Intent;
import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MyListActivity;
import com.sydetec.app.NewListActivity;
import com.sydetec.app.model.UserFavCategory;

public class OpenFavCategoryTask extends AsyncTask<Void, Void, UserFavCategory> {
    public final FavCategoryAdapter.CategoryViewHolder holder;

    public OpenFavCategoryTask(FavCategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPostExecute(UserFavCategory category) {
        // For the first tile the category ID comes from the database lookup rather than from the
        // list entry; the name, type and entry itself still come from the list.
        if (holder.getAdapterPosition() == 0) {
            holder.launchIntent = new Intent(holder.adapter.context, MyListActivity.class);
            holder.launchIntent.putExtra("text", holder.adapter.categories.get(holder.getAdapterPosition()).getName());
            holder.launchIntent.putExtra("val", category.getFavCategoryID());
            holder.launchIntent.putExtra("type", holder.adapter.categories.get(holder.getAdapterPosition()).getType());
            holder.launchIntent.putExtra("class", holder.adapter.categories.get(holder.getAdapterPosition()));
            // BabyNameAdapter checks this list type against Match when it binds rows.
            SydetecApp.session.setFavNameListType("Custom");
        } else {
            if (holder.getAdapterPosition() == holder.adapter.categories.size() - 1) {
                // The last tile is the add placeholder, so it opens NewListActivity with val set
                // to true and leaves the list type unchanged.
                holder.launchIntent = new Intent(holder.adapter.context, NewListActivity.class);
                holder.launchIntent.putExtra("val", true);
            } else {
                holder.launchIntent = new Intent(holder.adapter.context, MyListActivity.class);
                holder.launchIntent.putExtra("text", holder.adapter.categories.get(holder.getAdapterPosition()).getName());
                holder.launchIntent.putExtra("val", holder.adapter.categories.get(holder.getAdapterPosition()).getFavCategoryID());
                holder.launchIntent.putExtra("type", holder.adapter.categories.get(holder.getAdapterPosition()).getType());
                holder.launchIntent.putExtra("class", holder.adapter.categories.get(holder.getAdapterPosition()));
                SydetecApp.session.setFavNameListType("Custom");
            }
        }

        // Show the ad first if it has loaded
        if (holder.adapter.interstitialAd != null && holder.adapter.interstitialAd.isLoaded()) {
            holder.adapter.interstitialAd.show();
            // The activity is started from the ad listener
            holder.adapter.interstitialAd.setAdListener(new AdThenOpenFavList(this));
        } else {
            // Reached when there is no ad or it has not loaded yet, so the activity opens without
            // an ad.
            holder.adapter.context.startActivity(holder.launchIntent);
        }
    }

    @Override
    public UserFavCategory doInBackground(Void... voids) {
        return SydetecApp.database.getUserFavCategoryDao().getCategory(SydetecApp.session.getLoggedInUserId(), "All Favourite Names", "Custom");
    }
}
