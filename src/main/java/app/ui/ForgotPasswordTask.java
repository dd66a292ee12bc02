/*
 * Starts a password request from the forgot-password screen. The background step only checks
 * whether internet is available. On the main thread it either opens the network dialog, or it
 * shows the progress dialog and sends the email field's text as the username to the
 * password-request API. ForgotPasswordCallback handles the reply.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.ForgotPasswordActivity;
import com.sydetec.app.model.LoginUser;

public class ForgotPasswordTask extends AsyncTask<Void, Integer, Object> {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordTask(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public Object doInBackground(Void... voidArr) {
        return UIUtility.isInternetAvailable();
    }

    @Override
    public void onPostExecute(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ForgotPasswordActivity forgotPasswordActivity = this.activity;
            ProgressDialog progressDialog = forgotPasswordActivity.progressDialog;
            // A null dialog is skipped, but the request is still sent.
            if (progressDialog != null && !progressDialog.isShowing()) {
                forgotPasswordActivity.progressDialog.show();
            }
            LoginUser loginUser = new LoginUser();
            loginUser.setUsername(forgotPasswordActivity.emailField.getText().toString());
            SydetecApp.apiService.requestPassword(loginUser).enqueue(new ForgotPasswordCallback(forgotPasswordActivity));
            // Returning here keeps the network dialog from appearing after a request has gone out.
            return;
        }
        UIUtility.showNetworkDialog(this.activity);
    }
}
