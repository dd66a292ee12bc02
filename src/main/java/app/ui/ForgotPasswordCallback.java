/*
 * Handles the reply to a password reset request, dismissing the progress dialog first in both
 * callbacks. A reply with a user whose id is nonzero gets a confirmation dialog that leads to
 * sign-in. A 401 gets an "Unauthorized" dialog, and other errors show the server's JSON "message"
 * where one can be read. The remaining cases end in the shared error dialog, except a successful
 * reply with no body, which shows nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;

import com.sydetec.app.ForgotPasswordActivity;
import com.sydetec.app.response.UserDTLResponse;

import app.ui.util.UIUtility;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordCallback implements Callback<UserDTLResponse> {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallback(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public void onResponse(Call<UserDTLResponse> call, Response<UserDTLResponse> response) {
        UIUtility.dismissDialogSafely(this.activity.progressDialog);
        if (response.isSuccessful()) {
            UserDTLResponse body = response.body();
            if (body == null) {
                return;
            }
            // A body whose user is null or has id 0 falls through to the error dialog at the end.
            if (body.getUser() != null && body.getUser().getUserId() != 0) {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                alertDialogBuilder.setMessage("Password has been sent to your mail address.");
                alertDialogBuilder.setCancelable(false);
                SignInRedirectListener signInRedirectListener = new SignInRedirectListener(this, body.getUser());
                alertDialogBuilder.setPositiveButton("CONFIRM", signInRedirectListener);
                Dialog dialog = alertDialogBuilder.create();
                // The dialog has no window title and sits at the top, centred horizontally.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                dialog.show();
                return;
            }
        } else if (response.code() == 401) {
            new AlertDialog.Builder(this.activity).setTitle("Problem").setMessage("Unauthorized").setCancelable(false).setNeutralButton("Ok", ForgotPasswordUnauthorizedListener.INSTANCE).show();
            return;
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // The error body can be read only once. A body that isn't JSON or lacks a
                    // "message" key throws and lands in the catch, which shows the generic error
                    // dialog.
                    String json = errorBody.string();
                    String message = new JSONObject(json).getString("message");
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder2 = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                    alertDialogBuilder2.setTitle("Problem");
                    // A message that is present but blank still gets a readable fallback.
                    if (message.trim().isEmpty()) {
                        message = "Something is not right.";
                    }
                    alertDialogBuilder2.setMessage(message);
                    RequestFocusDialogListener requestFocusDialogListener = new RequestFocusDialogListener(this);
                    alertDialogBuilder2.setPositiveButton("Continue", requestFocusDialogListener);
                    alertDialogBuilder2.show();
                    return;
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    UIUtility.showErrorDialog(this.activity);
                    return;
                }
            }
        }
        UIUtility.showErrorDialog(this.activity);
    }

    @Override
    public void onFailure(Call<UserDTLResponse> call, Throwable throwable) {
        // Only the progress dialog is closed here; no message is shown for a network failure.
        UIUtility.dismissDialogSafely(this.activity.progressDialog);
    }
}
