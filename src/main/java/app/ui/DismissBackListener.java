package app.ui;

import android.content.DialogInterface;

/**
 * Ok button of the name-details error dialog: closes the dialog and leaves the screen.
 */
public final class DismissBackListener implements DialogInterface.OnClickListener {
    public final NameDetailsLoadTask host;

    public DismissBackListener(NameDetailsLoadTask host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The dialog is dismissed first, so it is gone before the screen is left.
        host.activity.onBackPressed();
    }
}
