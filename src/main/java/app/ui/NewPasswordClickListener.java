package app.ui;

import android.view.View;

import com.sydetec.app.NewPasswordActivity;

/**
 * The change-password button: checks the three fields in the background and, if they pass, sends
 * the change.
 */
public final class NewPasswordClickListener implements View.OnClickListener {

    public final NewPasswordActivity activity;

    public NewPasswordClickListener(NewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new task is made for each click, because an AsyncTask instance can be executed only
        // once.
        new PasswordCheckTask(activity).execute();
    }
}
