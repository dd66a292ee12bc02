/*
 * Changes the logged-in user's password. The background step loads the User row for the session's
 * user id. On the main thread it builds a LoginUser from the old password, the new password and
 * that user's name. It then shows the progress dialog if it is not already showing and sends the
 * request to the resetPassword API.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.babyname.dao.UserDao;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NewPasswordActivity;
import com.sydetec.app.model.LoginUser;
import com.sydetec.app.model.User;

public class ResetPasswordTask extends AsyncTask<Void, Integer, Object> {

    public final String oldPassword;

    public final String newPassword;

    public final NewPasswordActivity activity;

    public ResetPasswordTask(NewPasswordActivity activity, String oldPassword, String newPassword) {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public Object doInBackground(Void[] voids) {
        UserDao userDao = SydetecApp.database.getUserDao();
        int userId = SydetecApp.session.getLoggedInUserId();
        return userDao.getUser(userId);
    }

    @Override
    public void onPostExecute(Object obj) {
        User user = (User) obj;
        LoginUser loginUser = new LoginUser();
        loginUser.setOldPassword(this.oldPassword);
        loginUser.setPassword(this.newPassword);
        loginUser.setUsername(user.getUserName());
        NewPasswordActivity newPasswordActivity = this.activity;
        ProgressDialog progressDialog = newPasswordActivity.progressDialog;
        if (progressDialog != null && !progressDialog.isShowing()) {
            this.activity.progressDialog.show();
        }
        // The callback receives this task, so it can reach the activity and both passwords through
        // these fields.
        SydetecApp.apiService.resetPassword(loginUser).enqueue(new PasswordChangeCallback(this));
    }
}
