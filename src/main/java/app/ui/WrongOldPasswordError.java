package app.ui;

import com.sydetec.app.NewPasswordActivity;

/**
 * Marks the old-password field when it does not match the stored password and moves focus to
 * it; runs on the posted thread.
 */
public final class WrongOldPasswordError implements Runnable {

    public final NewPasswordActivity activity;

    public WrongOldPasswordError(NewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The message is set before focusing, so the focused field already carries the error.
        this.activity.oldPasswordEditText.setError("Old Password is not correct");
        this.activity.oldPasswordEditText.requestFocus();
    }
}
