/*
 * When the religion row is tapped, opens the settings activity's selection dialog for its category
 * list, passing the current title text, the subtitle view and the constant 1.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.SettingsActivity;

public final class SettingsReligionRowListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsReligionRowListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showSelectionDialog(activity.categories, activity.religionTitle.getText().toString(), activity.religionSubtitle, 1);
    }
}
