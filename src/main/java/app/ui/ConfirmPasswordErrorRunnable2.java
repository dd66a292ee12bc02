package app.ui;

import com.sydetec.app.NewPasswordActivity;

/**
 * Marks the empty confirm-password field and moves focus to it; runs on the posted thread.
 */
public final class ConfirmPasswordErrorRunnable2 implements Runnable {
    public final NewPasswordActivity activity;

    @Override
    public final void run() {
        this.activity.confirmPasswordEditText.setError("Confirm Password is empty");
        this.activity.confirmPasswordEditText.requestFocus();
    }

    public ConfirmPasswordErrorRunnable2(NewPasswordActivity activity) {
        this.activity = activity;
    }
}
