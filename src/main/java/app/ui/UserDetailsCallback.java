/*
 * A failed HTTP status, a null body, a null user or a user id of 0 all end in the same error
 * dialog as a network failure. A valid user is written on a background task before the success
 * dialog is shown.
 */
package app.ui;

import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.sydetec.app.EditUserDetailsActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.User;
import com.sydetec.app.response.UserDTLResponse;

import app.ui.util.UIUtility;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the server reply to a profile update: the stored user is replaced with the one sent
 * back, then a dialog leads home. The progress dialog is always dismissed first.
 */
public class UserDetailsCallback implements Callback<UserDTLResponse> {

    public final EditUserDetailsActivity activity;

    public UserDetailsCallback(EditUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserDTLResponse> call, Response<UserDTLResponse> response) {
        UIUtility.dismissDialogSafely(activity.progressDialog);
        // Folds the unsuccessful and empty-body cases into a null user, so a single check below
        // covers them.
        final User user = response.isSuccessful() && response.body() != null ? response.body().getUser() : null;
        if (user == null || user.getUserId() == 0) {
            UIUtility.showErrorDialog(activity);
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The database write runs off the UI thread.
                SydetecApp.database.getUserDao().insertUser(user);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Built in onPostExecute, so it appears only after the write. It is not
                // cancelable, which makes "Ok" the only way out, and that button leads home.
                new AlertDialog.Builder(activity)
                        .setTitle("Success")
                        .setMessage("Your details have been updated.")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new GoToHomeClickListener(activity))
                        .show();
            }
        }.execute();
    }

    @Override
    public void onFailure(Call<UserDTLResponse> call, Throwable t) {
        // A network failure shows the generic error and is not retried.
        UIUtility.dismissDialogSafely(activity.progressDialog);
        UIUtility.showErrorDialog(activity);
    }
}
