package app.ui;

import android.view.View;

import com.sydetec.app.SettingsActivity;

/**
 * Opens the selection dialog over cachedCategories using the region title.
 */
public final class SettingsRegionRowListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsRegionRowListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * cachedCategories is read at click time, not when the listener is made, so later loads are
     * picked up.
     */
    @Override
    public final void onClick(View view) {
        // The final argument 0 selects which setting this dialog edits. The gender listener
        // passes 2.
        activity.showSelectionDialog(activity.cachedCategories, activity.regionTitle.getText().toString(),
                activity.regionSubtitle, 0);
    }
}
