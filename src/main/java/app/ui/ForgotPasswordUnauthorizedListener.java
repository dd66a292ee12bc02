/*
 * A dialog button handler that closes its dialog and ignores which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class ForgotPasswordUnauthorizedListener implements DialogInterface.OnClickListener {
    /**
     * It keeps no state, so one shared instance serves every dialog.
     */
    public static final ForgotPasswordUnauthorizedListener INSTANCE = new ForgotPasswordUnauthorizedListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
