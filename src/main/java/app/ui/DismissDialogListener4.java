package app.ui;

import android.content.DialogInterface;

/**
 * Shared stateless listener that just dismisses the clicked dialog.
 */
public final class DismissDialogListener4 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener4 INSTANCE = new DismissDialogListener4();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
