/*
 * Stateless dialog button handler that only dismisses the dialog, leaving cancel listeners
 * untouched; share the static INSTANCE.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public static final DismissDialogClickListener INSTANCE =new DismissDialogClickListener();

    public DismissDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
