/*
 * Flags the empty confirm-password field with an error and moves focus to it; as a Runnable, it
 * can be posted to run later.
 */
package app.ui;

import com.sydetec.app.NewPasswordActivity;

public final class EmptyConfirmPasswordError implements Runnable {
    public final NewPasswordActivity activity;

    @Override
    public final void run() {
        this.activity.confirmPasswordEditText.setError("Confirm Password is empty");
        this.activity.confirmPasswordEditText.requestFocus();
    }

    public EmptyConfirmPasswordError(NewPasswordActivity activity) {
        this.activity = activity;
    }
}
