/*
 * Hands the gender choices, the gender row's current text and its subtitle view to the activity's
 * selection dialog when the row is tapped.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.FirstSettingsActivity;

public final class FirstSettingsGenderListener implements View.OnClickListener {
    public final FirstSettingsActivity activity;

    public FirstSettingsGenderListener(FirstSettingsActivity firstSettingsActivity) {
        this.activity = firstSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FirstSettingsActivity activity = this.activity;
        // All three arguments are static fields of the activity; the region and religion listeners
        // make this same call with 0 and 1 in place of 2.
        activity.showSelectionDialog(FirstSettingsActivity.genderCategories, FirstSettingsActivity.genderText.getText().toString(), FirstSettingsActivity.genderSubText, 2);
    }
}
