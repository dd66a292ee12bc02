/*
 * Checks connectivity off the main thread, then back on the main thread does one of two things. If
 * the network is up, it sends the account deletion request for the logged-in user and lets
 * DeleteAccountCallback handle the reply; otherwise it shows the network dialog. The progress
 * dialog shown here is the one the callback later dismisses.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.UserProfileActivity;
import com.sydetec.app.model.LoginUser;
import app.ui.util.UIUtility;

public class DeleteAccountTask extends AsyncTask<Void, Void, Boolean> {

    public final UserProfileActivity activity;

    public DeleteAccountTask(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        return UIUtility.isInternetAvailable();
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (result) {
            if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }

            LoginUser loginUser = new LoginUser();
            loginUser.setUserId(SydetecApp.session.getLoggedInUserId());
            SydetecApp.apiService.deleteUser(loginUser).enqueue(new DeleteAccountCallback(activity));
        } else {
            UIUtility.showNetworkDialog(activity);
        }
    }
}
