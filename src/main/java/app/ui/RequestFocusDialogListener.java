package app.ui;

import android.content.DialogInterface;

/**
 * Closes the forgot-password problem dialog and returns focus to the email field.
 */
public final class RequestFocusDialogListener implements DialogInterface.OnClickListener {

    public final ForgotPasswordCallback callback;

    public RequestFocusDialogListener(ForgotPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Focus goes back to the email field before the dialog closes. The pressed button does not
        // matter.
        callback.activity.emailField.requestFocus();
        dialog.dismiss();
    }
}
