package app.ui;

import android.content.DialogInterface;

/**
 * Ok button of the name-details error dialog: closes the dialog and leaves the screen.
 */
public final class DismissBackListener implements DialogInterface.OnClickListener {
    public final DialogHost host;

    public DismissBackListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        host.activity.onBackPressed();
    }
}
