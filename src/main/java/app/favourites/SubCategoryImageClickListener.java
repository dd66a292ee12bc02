/*
 * Opens the subcategory page for a tapped category image. The extras are its id, the adapter's
 * parent id, the category object, the adapter's category name as title and the category's own name
 * as description. If the adapter's interstitial is loaded, the ad is shown first and the page
 * opens when it is closed; otherwise the page opens at once.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.Category;
import com.google.android.gms.ads.InterstitialAd;

public final class SubCategoryImageClickListener implements View.OnClickListener {
    public final SubCategoryAdapter.SubCategoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so the category matches the row this holder
        // currently shows.
        Category category = holder.adapter.categories.get(holder.getAdapterPosition());
        Intent intent = new Intent(holder.adapter.context, SubCategoryActivity.class);
        // Tells the opened page that the request came from category selection.
        intent.putExtra("FromPage", "CategorySelection");
        intent.putExtra("CategoryID", category.getCategoryID());
        intent.putExtra("ParentID", holder.adapter.parentId);
        intent.putExtra("class", category);
        intent.putExtra("title", holder.adapter.categoryName);
        intent.putExtra("description", category.getName());
        InterstitialAd interstitialAd = holder.adapter.interstitialAd;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            holder.adapter.interstitialAd.show();
            // The listener is set after show(); the else branch is the only path that starts the
            // page directly.
            holder.adapter.interstitialAd.setAdListener(new AdThenOpenSubCategory(holder, intent));
        } else {
            holder.adapter.context.startActivity(intent);
        }
    }

    public SubCategoryImageClickListener(SubCategoryAdapter.SubCategoryViewHolder holder) {
        this.holder = holder;
    }
}
