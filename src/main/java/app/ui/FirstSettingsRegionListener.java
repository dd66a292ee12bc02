/*
 * Hands the region choices, the region row's current text and its subtitle view to the activity's
 * selection dialog when the row is tapped.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.FirstSettingsActivity;

public final class FirstSettingsRegionListener implements View.OnClickListener {
    public final FirstSettingsActivity activity;

    public FirstSettingsRegionListener(FirstSettingsActivity firstSettingsActivity) {
        this.activity = firstSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        FirstSettingsActivity firstSettingsActivity = this.activity;
        // The arguments are static fields of the activity; the religion and gender listeners make
        // this same call with 1 and 2 in place of 0.
        firstSettingsActivity.showSelectionDialog(FirstSettingsActivity.regionCategories, FirstSettingsActivity.regionText.getText().toString(), FirstSettingsActivity.regionSubText, 0);
    }
}
