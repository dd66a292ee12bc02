package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.Category;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Same flow as the sub-category click, for rows of the suggested names list.
 */
public final class CategorySelectClickListener implements View.OnClickListener {
    public final SuggestedNamesAdapter.SuggestedNamesViewHolder holder;

    @Override
    public final void onClick(View view) {
        SuggestedNamesAdapter.SuggestedNamesViewHolder holder = this.holder;
        Intent intent = new Intent(holder.adapter.context, SubCategoryActivity.class);
        Category category = holder.adapter.categories.get(holder.e());
        intent.putExtra("FromPage", "CategorySelection");
        intent.putExtra("CategoryID", category.getCategoryID());
        intent.putExtra("ParentID", holder.adapter.parentId);
        intent.putExtra("class", category);
        intent.putExtra("title", holder.adapter.title);
        intent.putExtra("description", category.getName());
        InterstitialAd adManager = holder.adapter.adManager;
        // With no ad manager or no loaded ad the page opens immediately.
        if (adManager != null && adManager.a()) {
            holder.adapter.adManager.f();
            holder.adapter.adManager.setAdListener(new SuggestedAdDismissAction(holder, intent));
        } else {
            holder.adapter.context.startActivity(intent);
        }
    }

    public CategorySelectClickListener(SuggestedNamesAdapter.SuggestedNamesViewHolder holder) {
        this.holder = holder;
    }
}
