/*
 * Toggles a tapped category row. In the background it loads the row's subcategories; on the UI
 * thread it then shows or hides the nested list according to the adapter's expandedStates flag for
 * that row. A category with no subcategories instead opens SubCategoryActivity for itself, first
 * showing the shared interstitial if one is loaded, in which case AdThenLaunchSubCategory starts
 * the activity when the ad closes.
 */
package app.favourites;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.sydetec.app.R;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.Category;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.util.UIUtility;

import java.util.List;

public class ExpandCategoryTask extends AsyncTask<Void, Integer, List<Category>> {
    /**
     * The row's adapter position is read again at each step, so it must stay valid while the task
     * runs.
     */
    public final CategoryAdapter.CategoryViewHolder holder;

    public ExpandCategoryTask(CategoryAdapter.CategoryViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public List<Category> doInBackground(Void... voids) {
        Category category = holder.adapter.categories.get(holder.getAdapterPosition());
        // Subcategories are looked up by P plus the category ID, for example ID 7 gives P7. The
        // flag is true for a category named Religion, in any letter case and with surrounding
        // spaces ignored.
        return UIUtility.getCategories(category.getName().trim().equalsIgnoreCase("Religion"), "P" + category.getCategoryID());
    }

    @Override
    public void onPostExecute(List<Category> subCategories) {
        // With a non-empty result, the row's flag decides whether it expands or collapses.
        if (subCategories.size() > 0) if (holder.adapter.expandedStates[holder.getAdapterPosition()]) {
            holder.expandArrow.setImageDrawable(holder.adapter.context.getResources().getDrawable(R.drawable.ic_arrow_small_gray_up));
            holder.subRecycler.setVisibility(View.VISIBLE);
            holder.subRecycler.setAdapter(new SubCategoryAdapter(holder.adapter.categories.get(holder.getAdapterPosition()), subCategories, holder.adapter.context));
            // For the last row, for example position 9 of 10, the list scrolls toward position 10
            // so the opened sub-list comes into view.
            if (holder.getAdapterPosition() == holder.adapter.categories.size() - 1)
                holder.adapter.recyclerView.smoothScrollToPosition(holder.adapter.categories.size());
        } else {
            holder.expandArrow.setImageDrawable(holder.adapter.context.getResources().getDrawable(R.drawable.ic_arrow_small_gray_down));
            holder.subRecycler.setVisibility(View.GONE);
        }
        else {
            // No subcategories: open the category directly, after the interstitial when one is loaded.
            final Intent intent = new Intent(holder.adapter.context, SubCategoryActivity.class);
            intent.putExtra("FromPage", "CategorySelection");
            intent.putExtra("CategoryID", holder.adapter.categories.get(holder.getAdapterPosition()).getCategoryID());
            // ParentID repeats the same ID as text.
            intent.putExtra("ParentID", String.valueOf(holder.adapter.categories.get(holder.getAdapterPosition()).getCategoryID()));
            // The whole Category is passed under class, so it must be storable as an Intent extra.
            intent.putExtra("class", holder.adapter.categories.get(holder.getAdapterPosition()));
            // Without a loaded ad the activity starts at once; a null field means interstitials
            // are turned off.
            final InterstitialAd interstitialAd = holder.adapter.interstitialAd;
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                holder.adapter.interstitialAd.show();
                holder.adapter.interstitialAd.setAdListener(new AdThenLaunchSubCategory(this, intent));
            } else {
                holder.adapter.context.startActivity(intent);
            }
        }
    }
}
