package app.ui;

import android.view.View;

import com.sydetec.app.SettingsActivity;

/**
 * Opens the selection dialog over the gender options using the gender title.
 */
public final class SettingsGenderRowListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsGenderRowListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * pendingCategories and genderSubtitle are read at click time, so the dialog shows whatever
     * list the activity holds then.
     */
    @Override
    public final void onClick(View view) {
        // Mode 2 tells showSelectionDialog which setting this dialog edits. The region listener
        // passes 0.
        activity.showSelectionDialog(activity.pendingCategories, activity.genderTitle.getText().toString(),
                activity.genderSubtitle, 2);
    }
}
