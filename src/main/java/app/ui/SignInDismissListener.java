/*
 * Dialog button handler that only dismisses the dialog. It has no fields, so the one shared
 * INSTANCE serves every caller.
 */
package app.ui;

import android.content.DialogInterface;

public final class SignInDismissListener implements DialogInterface.OnClickListener {
    public static final SignInDismissListener INSTANCE = new SignInDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
