package app.ui;

import com.sydetec.app.NewPasswordActivity;

/**
 * Marks the empty new-password field and moves focus to it; runs on the posted thread.
 */
public final class EmptyNewPasswordError implements Runnable {

    public final NewPasswordActivity activity;

    public EmptyNewPasswordError(NewPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Touches views, so it must run on the main thread; focus moves so the error shows on this
     * field.
     */
    @Override
    public final void run() {
        this.activity.newPasswordEditText.setError("New Password is empty");
        this.activity.newPasswordEditText.requestFocus();
    }
}
