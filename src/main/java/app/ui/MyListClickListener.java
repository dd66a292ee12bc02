/*
 * Opens MyListActivity from a favourites fragment, filling the intent from the fragment's
 * matchCategory when one is set. If the stored ad-page setting is "beforepage" and an interstitial
 * ad is loaded, the ad is shown and navigation is left to NavigateAfterAdListener. In every other
 * case the activity starts at once.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MyListActivity;
import com.sydetec.app.model.UserFavCategory;

public final class MyListClickListener implements View.OnClickListener {

    public final FavouriteFragment owner;

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(owner.getContext(), MyListActivity.class);
        final UserFavCategory category = owner.matchCategory;
        // With no match category the intent carries no extras, and the favourites list type is
        // left as it was.
        if (category != null) {
            intent.putExtra("text", category.getName());
            intent.putExtra("val", owner.matchCategory.getFavCategoryID());
            intent.putExtra("type", owner.matchCategory.getType());
            intent.putExtra("class", owner.matchCategory);
            SydetecApp.session.setFavNameListType("Match");
        }
        String message;
        if (SydetecApp.session.getLoadAdPage().equals("beforepage")) {
            if (owner.interstitialAd != null && owner.interstitialAd.isLoaded()) {
                owner.interstitialAd.show();
                owner.interstitialAd.setAdListener(new NavigateAfterAdListener(owner, intent));
                // Returning here skips the immediate start, so the screen opens only through the
                // ad listener.
                return;
            }
            message = "before page";
        } else {
            message = "after page";
        }
        Log.e("ad", message);
        owner.startActivity(intent);
    }

    public MyListClickListener(final FavouriteFragment owner) {
        this.owner = owner;
    }
}
