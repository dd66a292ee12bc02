package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.SignUpActivity;

/**
 * Closes the sign-up problem dialog and returns focus to the email field.
 */
public final class SignUpDialogClickListener implements DialogInterface.OnClickListener {

    public final SignUpActivity activity;

    public SignUpDialogClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Focus returns to the email field before the dialog closes. Which button was pressed does
        // not matter.
        activity.emailEditText.requestFocus();
        dialog.dismiss();
    }
}
