/*
 * Click handler on the sign-in screen that opens the sign-up screen by starting SignUpActivity
 * from the stored SignInActivity. The sign-in activity is not finished, so it stays beneath the
 * new screen on the back stack.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.SignInActivity;
import com.sydetec.app.SignUpActivity;

public final class SignUpNavigationListener implements View.OnClickListener {
    public final SignInActivity activity;

    public SignUpNavigationListener(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity signInActivity = this.activity;
        signInActivity.startActivity(new Intent(signInActivity, SignUpActivity.class));
    }
}
