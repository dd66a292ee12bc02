package app.ui;

import android.app.AlertDialog;

import androidx.appcompat.app.AlertController;

import com.sydetec.app.NameSuggestionActivity;
import com.sydetec.app.model.SuggestName;
import com.sydetec.app.response.SuggestNameResponse;
import app.ui.util.UIUtility;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the server reply to a name suggestion. The progress dialog is always dismissed first.
 */
public class SuggestNameCallback implements Callback<SuggestNameResponse> {

    public final NameSuggestionActivity activity;

    public SuggestNameCallback(NameSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SuggestNameResponse> call, Response<SuggestNameResponse> response) {
        UIUtility.dismissDialogSafely(activity.progressDialog);
        if (response.isSuccessful()) {
            SuggestNameResponse suggestNameResponse = response.body();
            // A successful reply with no body returns silently, with no dialog.
            if (suggestNameResponse == null) {
                return;
            }
            SuggestName suggestName = suggestNameResponse.getsuggestName();
            // Success is shown only when the returned suggestion carries a non-zero user id.
            // Anything else falls through to the generic error dialog.
            if (suggestName != null && suggestName.getUserId() != 0) {
                String message = response.message();
                j.b.c.i_2.a builder = new j.b.c.i_2.a(activity);
                AlertController.b params = builder.a;
                params.d = "Success";
                params.f = "Suggested Name Submitted Successfully!";
                params.g = "Ok";
                params.h = new SettingsDialogOkListener(this);
                builder.b();
                return;
            }
        } else {
            // HTTP 401 gets its own dialog, so the error body is not parsed.
            if (response.code() == 401) {
                new AlertDialog.Builder(activity)
                        .setTitle("Problem")
                        .setMessage("Unauthorized")
                        .setCancelable(false)
                        .setNeutralButton("Ok", UnauthorizedDismissListener.INSTANCE)
                        .show();
                return;
            }
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    String errorString = errorBody.string();
                    JSONObject jsonObject = new JSONObject(errorString);
                    // getString throws when "message" is missing. The catch then returns without
                    // showing any dialog.
                    String errorMessage = jsonObject.getString("message");
                    j.b.c.i_2.a dialogBuilder = new j.b.c.i_2.a(activity);
                    dialogBuilder.a.d = "Problem";
                    // A message that reads "null" is replaced with the generic text.
                    String dialogMessage = errorMessage == null || errorMessage.trim().equalsIgnoreCase("null")
                            ? "Something is not right."
                            : errorMessage;
                    AlertController.b params = dialogBuilder.a;
                    params.f = dialogMessage;
                    params.g = "OK";
                    params.h = OkDismissListener.INSTANCE;
                    dialogBuilder.b();
                    return;
                } catch (IOException | JSONException jsonE) {
                    jsonE.printStackTrace();
                    return;
                }
            }
        }
        UIUtility.showErrorDialog(activity);
    }

    @Override
    public void onFailure(Call<SuggestNameResponse> call, Throwable t) {
        UIUtility.dismissDialogSafely(activity.progressDialog);
        UIUtility.showErrorDialog(activity);
    }
}
