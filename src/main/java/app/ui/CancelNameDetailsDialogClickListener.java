/*
 * Stateless dialog button handler that cancels the dialog, so its cancel listener fires; the
 * single INSTANCE is shared by name-details dialogs.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.NameDetailsActivity;

public final class CancelNameDetailsDialogClickListener implements DialogInterface.OnClickListener {

    public static final CancelNameDetailsDialogClickListener INSTANCE = new CancelNameDetailsDialogClickListener();

    public CancelNameDetailsDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
