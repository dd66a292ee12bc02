/*
 * Hands the religion choices, the religion row's current text and its subtitle view to the
 * activity's selection dialog when the row is tapped.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.FirstSettingsActivity;

public final class FirstSettingsReligionListener implements View.OnClickListener {
    public final FirstSettingsActivity activity;

    public FirstSettingsReligionListener(FirstSettingsActivity firstSettingsActivity) {
        this.activity = firstSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FirstSettingsActivity activity = this.activity;
        // The arguments are static fields of the activity; the region and gender listeners make
        // this same call with 0 and 2 in place of 1.
        activity.showSelectionDialog(FirstSettingsActivity.religionCategories, FirstSettingsActivity.religionText.getText().toString(), FirstSettingsActivity.religionSubText, 1);
    }
}
