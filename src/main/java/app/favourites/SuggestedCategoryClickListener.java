/*
 * Opens the subcategory page for a tapped suggested category. It uses the same extras as a
 * category image tap, except that the parent id comes from the adapter's categoryId. A loaded
 * interstitial is shown first and the page opens when it is closed. With no ad, or none loaded,
 * the page opens immediately.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.Category;
import com.google.android.gms.ads.InterstitialAd;

public final class SuggestedCategoryClickListener implements View.OnClickListener {
    public final SuggestedCategoryAdapter.CategoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, SubCategoryActivity.class);
        // The position is read at click time, so the category matches the row this holder
        // currently shows.
        Category category = holder.adapter.categories.get(holder.getAdapterPosition());
        intent.putExtra("FromPage", "CategorySelection");
        intent.putExtra("CategoryID", category.getCategoryID());
        // ParentID is the adapter's single categoryId field, the same value for every row.
        intent.putExtra("ParentID", holder.adapter.categoryId);
        intent.putExtra("class", category);
        intent.putExtra("title", holder.adapter.categoryName);
        intent.putExtra("description", category.getName());
        InterstitialAd interstitialAd = holder.adapter.interstitialAd;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            holder.adapter.interstitialAd.show();
            // Starting the page is left to this listener; the direct start runs only in the else
            // branch.
            holder.adapter.interstitialAd.setAdListener(new AdThenOpenSuggestedCategory(holder, intent));
        } else {
            holder.adapter.context.startActivity(intent);
        }
    }

    public SuggestedCategoryClickListener(SuggestedCategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }
}
