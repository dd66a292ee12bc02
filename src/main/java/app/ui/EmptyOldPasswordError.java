package app.ui;

import com.sydetec.app.NewPasswordActivity;

/**
 * Marks the empty old-password field and moves focus to it; runs on the posted thread.
 */
public final class EmptyOldPasswordError implements Runnable {

    public final NewPasswordActivity activity;

    public EmptyOldPasswordError(NewPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Touches views, so it must run on the main thread; focus moves so the error shows on this
     * field.
     */
    @Override
    public final void run() {
        this.activity.oldPasswordEditText.setError("Old Password is empty");
        this.activity.oldPasswordEditText.requestFocus();
    }
}
