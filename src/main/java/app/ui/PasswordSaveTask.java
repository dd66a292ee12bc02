/*
 * Second step of the password change. It checks connectivity off the main thread, then either
 * starts the reset request with hashed old and new passwords or shows the network dialog.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.NewPasswordActivity;

import app.ui.util.UIUtility;

public class PasswordSaveTask extends AsyncTask<Void, Void, Boolean> {
    public final PasswordCheckTask task;

    public PasswordSaveTask(PasswordCheckTask task) {
        this.task = task;
    }

    @Override // android.os.AsyncTask
    public Boolean doInBackground(Void... voidArr) {
        return UIUtility.isInternetAvailable();
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Boolean isInternet) {
        if (isInternet) {
            NewPasswordActivity activity = task.activity;
            String md5 = UIUtility.md5(activity.oldPassword);
            // The confirmation is hashed as the new password; the check step has already required
            // it to equal newPassword.
            String md52 = UIUtility.md5(activity.confirmPassword);
            new ResetPasswordTask(activity, md5, md52).execute(new Void[0]);
            return;
        }
        UIUtility.showNetworkDialog(task.activity);
    }
}
