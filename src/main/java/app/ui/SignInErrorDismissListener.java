/*
 * Closes the sign-in error dialog; it keeps no state, so one shared instance is used everywhere.
 */
package app.ui;

import android.content.DialogInterface;

public final class SignInErrorDismissListener implements DialogInterface.OnClickListener {
    public static final SignInErrorDismissListener INSTANCE = new SignInErrorDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
