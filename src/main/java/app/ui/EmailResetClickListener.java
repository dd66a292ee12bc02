/*
 * Checks the forgot-password email field against the platform email pattern and starts
 * ForgotPasswordTask only for a match; otherwise it marks the field with an error.
 */
package app.ui;

import android.util.Patterns;
import android.view.View;

import com.sydetec.app.ForgotPasswordActivity;

public final class EmailResetClickListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    public EmailResetClickListener(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        // An empty field doesn't match the pattern either, so it also gets the error.
        if (!Patterns.EMAIL_ADDRESS.matcher(forgotPasswordActivity.emailField.getText()).matches()) {
            forgotPasswordActivity.emailField.setError("Enter a valid email address");
        } else {
            new ForgotPasswordTask(forgotPasswordActivity).execute(new Void[0]);
        }
    }
}
