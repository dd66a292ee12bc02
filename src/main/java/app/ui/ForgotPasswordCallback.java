package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.appcompat.app.AlertController;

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

/**
 * Handles the forgot-password reply: success with a real user offers a redirect to sign-in, 401
 * reports unauthorized, other errors show the server's message.
 */
public class ForgotPasswordCallback implements Callback<UserDTLResponse> {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallback(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public void onResponse(Call<UserDTLResponse> call, Response<UserDTLResponse> response) {
        // Dismissed first on every response path so no branch leaves the spinner up.
        UIUtility.dismissDialogSafely(this.activity.progressDialog);
        if (response.isSuccessful()) {
            Object body = response.body();
            // A successful response with no body ends silently, without any dialog.
            if (body == null) {
                return;
            }
            // A user id of 0 counts as no account found and falls through to the generic error
            // dialog.
            if (((UserDTLResponse) body).getUser() != null && ((UserDTLResponse) response.body()).getUser().getUserId() != 0) {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                AlertController.AlertParams params = alertDialogBuilder.a;
                params.f = "Password has been sent to your mail address.";
                params.m = false;
                SignInRedirectListener signInRedirectListener = new SignInRedirectListener(this, ((UserDTLResponse) response.body()).getUser());
                AlertController.AlertParams params2 = alertDialogBuilder.a;
                params2.g = "CONFIRM";
                params2.h = signInRedirectListener;
                Dialog dialog = alertDialogBuilder.a();
                // Feature 1 hides the window title; gravity 49 places the dialog at the top,
                // centred horizontally.
                dialog.requestWindowFeature(1);
                dialog.getWindow().getAttributes().gravity = 49;
                dialog.show();
                return;
            }
        } else if (response.code() == 401) {
            new AlertDialog.Builder(this.activity).setTitle("Problem").setMessage("Unauthorized").setCancelable(false).setNeutralButton("Ok", UnauthorizedDismissListener2.INSTANCE).show();
            return;
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // The error body can be read only once; it is expected to be a JSON object
                    // with a "message" field.
                    String json = errorBody.string();
                    String string = new JSONObject(json).getString("message");
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder2 = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                    alertDialogBuilder2.a.d = "Problem";
                    // An empty or blank server message is replaced so the dialog never shows an
                    // empty text.
                    if (string.trim().isEmpty()) {
                        string = "Something is not right.";
                    }
                    AlertController.AlertParams params3 = alertDialogBuilder2.a;
                    params3.f = string;
                    RequestFocusDialogListener requestFocusDialogListener = new RequestFocusDialogListener(this);
                    AlertController.AlertParams params4 = alertDialogBuilder2.a;
                    params4.g = "Continue";
                    params4.h = requestFocusDialogListener;
                    alertDialogBuilder2.b();
                    return;
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        // Reached for a success whose user is missing or has id 0, and for a non-401 error without
        // a body.
        UIUtility.showErrorDialog(this.activity);
    }

    @Override
    public void onFailure(Call<UserDTLResponse> call, Throwable throwable) {
        // Network failures only close the spinner; the user gets no message.
        UIUtility.dismissDialogSafely(this.activity.progressDialog);
    }
}
