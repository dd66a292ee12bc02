package app.ui;

import android.content.DialogInterface;

/**
 * Shared stateless listener that only dismisses the dialog.
 */
public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener3 INSTANCE = new DismissDialogListener3();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
