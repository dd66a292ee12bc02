package app.ui;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.UserProfileActivity;
import app.babyname.dao.UserDao;
import app.babyname.dao.UserDaoImpl;
import com.sydetec.app.controller.SydetecDatabase;
import com.sydetec.app.model.User;
import com.sydetec.app.response.UserDTLResponse;
import app.ui.util.UIUtility;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the server reply to an account deletion. The progress dialog is always dismissed first.
 */
public class DeleteAccountCallback implements Callback<UserDTLResponse> {

    public final UserProfileActivity activity;

    public DeleteAccountCallback(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserDTLResponse> call, Response<UserDTLResponse> response) {
        UIUtility.dismissDialogSafely(activity.progressDialog);
        if (response.isSuccessful()) {
            UserDTLResponse userDTLResponse = response.body();
            // A successful reply with no body returns without any dialog.
            if (userDTLResponse == null) {
                return;
            }
            User user = userDTLResponse.getUser();
            // Only a returned user with a non-zero id counts as deleted. Other successful replies
            // fall through to the generic error.
            if (user != null && user.getUserId() != 0) {
                // Remove the local copy of the user and log out
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        SydetecDatabase database = SydetecApp.database;
                        // The user is looked up and deleted through the same DAO, off the main
                        // thread. The logged-in flag is cleared only after the delete returns.
                        UserDao userDaoImpl = database.getUserDao();
                        ((UserDaoImpl) userDaoImpl).deleteUser(((UserDaoImpl) database.getUserDao())
                                .getUser(user.getUserId()));
                        SydetecApp.session.setLoggedIn(false);
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void voids) {
                        // The session is cleared on the UI thread, after the database work, before
                        // the success dialog appears.
                        UIUtility.clearUserSession();
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setTitle("Success");
                        builder.setMessage("You Account Deleted successfully");
                        builder.setPositiveButton("Ok", new HomeRedirectDialogListener(activity));
                        builder.show();
                    }
                }.execute();
                return;
            }
        } else {
            // HTTP 401 shows "Unauthorized" without parsing the body.
            if (response.code() == 401) {
                new AlertDialog.Builder(activity)
                        .setTitle("Problem")
                        .setMessage("Unauthorized")
                        .setCancelable(false)
                        .setNeutralButton("Ok", CancelClickListener2.INSTANCE)
                        .show();
                return;
            }
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    String errorString = errorBody.string();
                    JSONObject jsonObject = new JSONObject(errorString);
                    // A body with no "message" key throws. The catch then shows the generic error.
                    String errorMessage = jsonObject.getString("message");
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("Problem");
                    String dialogMessage = errorMessage == null || errorMessage.trim().equalsIgnoreCase("null")
                            ? "Something is not right."
                            : errorMessage;
                    dialogBuilder.setMessage(dialogMessage);
                    dialogBuilder.setPositiveButton("Continue", ContinueDismissListener.INSTANCE);
                    dialogBuilder.show();
                    return;
                } catch (IOException | JSONException jsonE) {
                    jsonE.printStackTrace();
                    UIUtility.showErrorDialog(activity);
                    return;
                }
            }
        }
        UIUtility.showErrorDialog(activity);
    }

    @Override
    public void onFailure(Call<UserDTLResponse> call, Throwable t) {
        UIUtility.dismissDialogSafely(activity.progressDialog);
    }
}
