package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.SignUpActivity;

/**
 * Continue on the sign-up confirmation: closes the dialog and starts the registration check.
 */
public final class SignUpConfirmListener implements DialogInterface.OnClickListener {

    public final SignUpActivity activity;

    public SignUpConfirmListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A new task on each click, since an AsyncTask runs only once. The dialog is closed first.
        new SignUpCheckTask(activity).execute();
    }
}
