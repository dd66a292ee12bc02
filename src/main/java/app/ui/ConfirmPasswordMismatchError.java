package app.ui;

import com.sydetec.app.NewPasswordActivity;

/**
 * Marks the confirm-password field when it differs from the new password and moves focus to
 * it; runs on the posted thread.
 */
public final class ConfirmPasswordMismatchError implements Runnable {

    public final NewPasswordActivity activity;

    public ConfirmPasswordMismatchError(NewPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Touches views, so it must run on the main thread; focus moves to the field so its error
     * popup is shown.
     */
    @Override
    public final void run() {
        this.activity.confirmPasswordEditText.setError("Confirm Password is Not matching.");
        this.activity.confirmPasswordEditText.requestFocus();
    }
}
