/*
 * Turns a tap on a search result row into navigation, choosing the screen from the level named in
 * the row's JSON additional info. Parent categories go to the home page. Child, any other level
 * and unreadable info go to the sub category page, possibly behind the adapter's interstitial.
 * When an ad is shown, starting the page is handed to an ad listener and this method returns
 * early; otherwise the page starts at the end.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.CategoryAdditionalInfo;
import com.google.gson.Gson;
import com.google.android.gms.ads.InterstitialAd;

public final class SearchCategoryClickListener implements View.OnClickListener {
    public final SearchCategoryAdapter.CategoryViewHolder holder;

    public SearchCategoryClickListener(SearchCategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    // parent categories open the home page; all others open the sub category page,
    // after the interstitial when it is loaded and ads are placed before the page
    @Override
    public final void onClick(View view) {
        // The row is looked up by its current adapter position at tap time. Gson returns null when
        // the stored JSON string is null, and that case falls through to the last branch.
        CategoryAdditionalInfo info = new Gson()
                .fromJson(holder.adapter.categories.get(holder.getAdapterPosition()).getCategoryAdditionalInfo(), CategoryAdditionalInfo.class);
        Intent intent;
        if (info != null && info.getCategoryLevel().equalsIgnoreCase("Parent")) {
            intent = new Intent(holder.adapter.context, HomePageActivity.class);
            intent.putExtra("FromPage", "SearchPage");
            intent.putExtra("class", holder.adapter.categories.get(holder.getAdapterPosition()));
            // CLEAR_TOP removes activities above an existing home page in the task; NEW_TASK lets
            // the context start it even when that context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (info != null && info.getCategoryLevel().equalsIgnoreCase("Child")) {
            intent = new Intent(holder.adapter.context, SubCategoryActivity.class);
            intent.putExtra("FromPage", "CategorySelection");
            intent.putExtra("CategoryID", holder.adapter.categories.get(holder.getAdapterPosition()).getCategoryID());
            // Same id as CategoryID, but sent as a string, so 7 becomes "7".
            intent.putExtra("ParentID", String.valueOf(holder.adapter.categories.get(holder.getAdapterPosition()).getCategoryID()));
            intent.putExtra("class", holder.adapter.categories.get(holder.getAdapterPosition()));
            intent.putExtra("title", holder.adapter.categories.get(holder.getAdapterPosition()).getName());
            // The name serves as both title and description.
            intent.putExtra("description", holder.adapter.categories.get(holder.getAdapterPosition()).getName());
            // equals throws if getLoadAdPage() returns null; any other value than "beforepage"
            // opens the page straight away.
            if (SydetecApp.session.getLoadAdPage().equals("beforepage")) {
                InterstitialAd interstitialAd = holder.adapter.interstitialAd;
                // An ad that is null or not yet loaded is skipped, so the page opens without
                // waiting.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    holder.adapter.interstitialAd.show();
                    holder.adapter.interstitialAd.setAdListener(new AdThenOpenChildCategory(holder, intent));
                    // Returning here leaves starting the page to the listener instead of the final
                    // line.
                    return;
                }
            }
        } else {
            // Same extras as the Child branch; only the ad listener class differs.
            intent = new Intent(holder.adapter.context, SubCategoryActivity.class);
            intent.putExtra("FromPage", "CategorySelection");
            intent.putExtra("CategoryID", holder.adapter.categories.get(holder.getAdapterPosition()).getCategoryID());
            intent.putExtra("ParentID", String.valueOf(holder.adapter.categories.get(holder.getAdapterPosition()).getCategoryID()));
            intent.putExtra("class", holder.adapter.categories.get(holder.getAdapterPosition()));
            intent.putExtra("title", holder.adapter.categories.get(holder.getAdapterPosition()).getName());
            intent.putExtra("description", holder.adapter.categories.get(holder.getAdapterPosition()).getName());
            if (SydetecApp.session.getLoadAdPage().equals("beforepage")) {
                InterstitialAd interstitialAd = holder.adapter.interstitialAd;
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    holder.adapter.interstitialAd.show();
                    holder.adapter.interstitialAd.setAdListener(new AdThenOpenSearchCategory(holder, intent));
                    return;
                }
            }
        }
        // Reached for parent categories and whenever no ad is shown: wrong placement,
        // interstitialAd null, or interstitialAd.isLoaded() false.
        holder.adapter.context.startActivity(intent);
    }
}
