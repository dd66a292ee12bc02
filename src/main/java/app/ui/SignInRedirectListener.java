package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.sydetec.app.SignInActivity;
import com.sydetec.app.model.User;

/**
 * After the new password is mailed, opens sign-in with the user name filled in.
 */
public final class SignInRedirectListener implements DialogInterface.OnClickListener {

    public final ForgotPasswordCallback callback;
    public final User user;

    public SignInRedirectListener(ForgotPasswordCallback callback, User user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(callback.activity, SignInActivity.class);
        // The name comes from the user given at construction, so user must not be null.
        intent.putExtra("userName", user.getUserName());
        // CLEAR_TOP drops the forgot-password screen and starts sign-in again with the extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Started from the callback's activity, so that activity must still exist when the button
        // is pressed.
        callback.activity.startActivity(intent);
    }
}
