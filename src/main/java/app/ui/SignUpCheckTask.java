/*
 * Checks internet access on a background thread before sign-up. When online, it copies the email
 * field into both the email and the user name of the activity's signUpUser and calls registerUser;
 * otherwise it shows the network dialog.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SignUpActivity;
import app.ui.util.UIUtility;

public class SignUpCheckTask extends AsyncTask<Void, Void, Boolean>
{
    public final SignUpActivity activity;

    public SignUpCheckTask(SignUpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Void... voids)
    {
        return UIUtility.isInternetAvailable();
    }

    @Override
    public void onPostExecute(Boolean isNetAvailable)
    {
        if(isNetAvailable)
        {
            activity.signUpUser.setEmail(activity.emailEditText.getText().toString());
            activity.signUpUser.setUserName(activity.emailEditText.getText().toString());
            activity.registerUser(activity.signUpUser);
        }
        else
        {
            UIUtility.showNetworkDialog(activity);
        }
    }
}
