/*
 * Closes the sign-in unauthorized dialog; it holds no state, so a single shared instance serves
 * all uses.
 */
package app.ui;

import android.content.DialogInterface;

public final class SignInUnauthorizedListener implements DialogInterface.OnClickListener {
    public static final SignInUnauthorizedListener INSTANCE = new SignInUnauthorizedListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
