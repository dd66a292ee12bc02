/*
 * Dialog button handler for the name details screen. It dismisses the dialog and then simulates a
 * tap on the activity's suggest-meaning button, so that button's own click handler runs as if the
 * user had pressed it.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.NameDetailsActivity;

public final class NameDetailsDialogListener implements DialogInterface.OnClickListener {
    public final NameDetailsActivity activity;

    public NameDetailsDialogListener(NameDetailsActivity nameDetailsActivity) {
        this.activity = nameDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NameDetailsActivity nameDetailsActivity = this.activity;
        dialogInterface.dismiss();
        nameDetailsActivity.suggestMeaningButton.performClick();
    }
}
