package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MyListActivity;
import com.sydetec.app.model.UserFavCategory;

/**
 * Opens the selected favourite list, showing an interstitial ad first when placement is
 * "beforepage" and an ad is ready.
 */
public final class MyListClickListener implements View.OnClickListener {

    public final FavouriteFragment owner;

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(owner.n(), MyListActivity.class);
        final UserFavCategory category = owner.selectedCategory;
        // With no selected list the screen opens without list extras.
        if (category != null) {
            intent.putExtra("text", category.getName());
            intent.putExtra("val", owner.selectedCategory.getFavCategoryID());
            intent.putExtra("type", owner.selectedCategory.getType());
            intent.putExtra("class", owner.selectedCategory);
            SydetecApp.session.setListType("Match");
        }
        String message;
        if (SydetecApp.session.getAdPlacement().equals("beforepage")) {
            final k.e.b.c.a.k_2 interstitialAd = owner.interstitialAd;
            if (interstitialAd != null && interstitialAd.a()) {
                owner.interstitialAd.f();
                owner.interstitialAd.c(new MyListAdListener(owner, intent));
                // The list screen is opened by the ad listener, so it must not open here too.
                return;
            }
            message = "before page";
        } else {
            message = "after page";
        }
        Log.e("ad", message);
        // Reached when no ad is shown, whatever the placement.
        owner.h0(intent);
    }

    public MyListClickListener(final FavouriteFragment owner) {
        this.owner = owner;
    }
}
