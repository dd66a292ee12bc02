/*
 * Marks the tapped quick-browse row as selected and opens SubCategoryActivity for its category,
 * sometimes after an interstitial ad. Both the previous and the new positions are notified, so
 * those two rows rebind with the updated selectedPosition.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;

public final class QuickBrowseClickListener implements View.OnClickListener {

    public final SingleTextAdapter.SingleTextViewHolder holder;

    public QuickBrowseClickListener(SingleTextAdapter.SingleTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        SingleTextAdapter adapter = holder.adapter;

        int previousSelectedPosition = adapter.selectedPosition;
        // A negative selectedPosition means no row was selected yet, so there is no previous row
        // to refresh.
        if (previousSelectedPosition >= 0) {
            adapter.notifyItemChanged(previousSelectedPosition);
        }

        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);

        Intent i = new Intent(adapter.context, SubCategoryActivity.class);
        i.putExtra("FromPage", "QuickBrowse");
        i.putExtra("CategoryID", adapter.items.get(holder.getAdapterPosition()).getCategoryID());
        i.putExtra("ParentID", adapter.parentId);
        // The ad is shown only for the "beforepage" placement and when adapter.interstitialAd.isLoaded()
        // holds; otherwise the screen opens at once.
        if (SydetecApp.session.getLoadAdPage().equals("beforepage") && adapter.interstitialAd != null && adapter.interstitialAd.isLoaded()) {
            adapter.interstitialAd.show();
            // The listener is attached right after show(). AdThenOpenQuickBrowse receives the
            // intent, so this branch does not start the activity itself.
            adapter.interstitialAd.setAdListener(new AdThenOpenQuickBrowse(holder, i));
        } else {
            adapter.context.startActivity(i);
        }
    }
}
