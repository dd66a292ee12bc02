package app.favourites;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Interstitial listener: when the ad closes, it preloads the next ad and only then opens the
 * pending screen.
 */
public class AdThenOpenFavList extends AdListener {
    /**
     * Holds the whole task. The intent is read from task.holder.launchIntent when the ad closes,
     * not captured here, so whatever that field holds then is what opens.
     */
    public final OpenFavCategoryTask task;

    public AdThenOpenFavList(OpenFavCategoryTask task) {
        this.task = task;
    }

    // Loads the next ad, then starts the pending activity.
    @Override
    public void onAdClosed() {
        task.holder.adapter.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Relies on launchIntent having been set by OpenFavCategoryTask before the ad was shown.
        task.holder.adapter.context.startActivity(task.holder.launchIntent);
    }
}
