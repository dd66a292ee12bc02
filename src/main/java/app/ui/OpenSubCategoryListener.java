/*
 * Click handler for a carousel slide. It builds an intent for SubCategoryActivity from the
 * fragment's category at the stored page position. It then either shows the fragment's loaded
 * interstitial and hands the intent to AdThenOpenCallback, or starts the activity at once.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.SubCategoryActivity;
import com.google.android.gms.ads.InterstitialAd;

public final class OpenSubCategoryListener implements View.OnClickListener {
    public final HomeFragment.SliderHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        HomeFragment.SliderHolder listener = this.holder;
        int pos = this.position;
        Intent intent = new Intent(listener.fragment.getContext(), SubCategoryActivity.class);
        // CategoryID goes in with its own type, while ParentID holds the same ID as a String;
        // title and description both carry the category name.
        intent.putExtra("CategoryID", listener.fragment.categories.get(pos).getCategoryID());
        intent.putExtra("ParentID", String.valueOf(listener.fragment.categories.get(pos).getCategoryID()));
        intent.putExtra("FromPage", "CategorySelection");
        intent.putExtra("title", listener.fragment.categories.get(pos).getName());
        intent.putExtra("description", listener.fragment.categories.get(pos).getName());
        InterstitialAd ad = listener.fragment.interstitialAd;
        // With no ad, or one still loading, navigation happens immediately.
        if (ad != null && ad.isLoaded()) {
            listener.fragment.interstitialAd.show();
            listener.fragment.interstitialAd.setAdListener(new AdThenOpenCallback(listener, intent));
        } else {
            listener.fragment.startActivity(intent);
        }
    }

    public OpenSubCategoryListener(HomeFragment.SliderHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
