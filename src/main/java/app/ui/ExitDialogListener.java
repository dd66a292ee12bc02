/*
 * Dialog button handler that dismisses the dialog and then finishes the activity reached through
 * the callback's host, closing that screen.
 */
package app.ui;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final CategoryDownloadCallback owner;

    public ExitDialogListener(CategoryDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
        owner.host.activity.finish();
    }
}
