package app.ui;

import android.content.DialogInterface;

/**
 * Shared stateless listener that cancels the dialog, so any cancel listener runs, unlike dismiss.
 */
public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener2 INSTANCE = new CancelDialogListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
