/*
 * Checks the change-password form off the main thread and starts the save step only when every
 * check passes. The three field values are copied into the activity's oldPassword, newPassword and
 * confirmPassword fields, which the next task reads. A failed check posts its own error runnable
 * to the UI thread and makes the task return false, so onPostExecute does nothing.
 */
package app.ui;

import android.os.AsyncTask;
import android.text.Editable;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NewPasswordActivity;

import app.ui.util.UIUtility;

public class PasswordCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final NewPasswordActivity activity;

    public PasswordCheckTask(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    @Override // android.os.AsyncTask
    public Boolean doInBackground(Void... voidArr) {
        NewPasswordActivity newPasswordActivity = activity;

        Editable oldPasswordText = newPasswordActivity.oldPasswordEditText.getText();
        newPasswordActivity.oldPassword = oldPasswordText == null ? "" : oldPasswordText.toString();

        Editable newPasswordText = newPasswordActivity.newPasswordEditText.getText();
        newPasswordActivity.newPassword = newPasswordText == null ? "" : newPasswordText.toString();

        Editable confirmPasswordText = newPasswordActivity.confirmPasswordEditText.getText();
        newPasswordActivity.confirmPassword = confirmPasswordText == null ? "" : confirmPasswordText.toString();

        // Checks run in a fixed order and stop at the first failure: blank old password, old
        // password not matching the stored value, blank new password, blank confirmation, then new
        // and confirmation differing.
        if (newPasswordActivity.oldPassword.trim().isEmpty()) {
            newPasswordActivity.runOnUiThread(new EmptyOldPasswordError(newPasswordActivity));
        }
        else {
            // The typed old password is hashed with UIUtility.md5 and compared with the password
            // stored locally for the logged-in user.
            String oldPasswordHash = UIUtility.md5(newPasswordActivity.oldPassword);
            String password = SydetecApp.database.getUserDao().getUser(SydetecApp.session.getLoggedInUserId()).getPassword();

            if (!oldPasswordHash.equals(password)) {
                newPasswordActivity.runOnUiThread(new WrongOldPasswordError(newPasswordActivity));
            }
            else if (newPasswordActivity.newPassword.trim().isEmpty()) {
                newPasswordActivity.runOnUiThread(new EmptyNewPasswordError(newPasswordActivity));
            }
            else if (newPasswordActivity.confirmPassword.trim().isEmpty()) {
                newPasswordActivity.runOnUiThread(new EmptyConfirmPasswordError(newPasswordActivity));
            }
            else if (!newPasswordActivity.newPassword.equals(newPasswordActivity.confirmPassword)) {
                newPasswordActivity.runOnUiThread(new ConfirmPasswordMismatchError(newPasswordActivity));
            }
            else {
                return true;
            }
        }

        return false;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Boolean isValid) {
        if (isValid) {
            new PasswordSaveTask(this).execute(new Void[0]);
        }
    }
}
