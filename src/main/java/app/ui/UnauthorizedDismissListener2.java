package app.ui;

import android.content.DialogInterface;

/**
 * Closes the unauthorized alert and does nothing else.
 */
public final class UnauthorizedDismissListener2 implements DialogInterface.OnClickListener {
    public static final UnauthorizedDismissListener2 INSTANCE = new UnauthorizedDismissListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
