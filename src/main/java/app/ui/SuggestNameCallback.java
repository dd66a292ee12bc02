/*
 * Handles the server's reply to a name suggestion sent by NameSuggestionTask, and closes the
 * progress dialog first on every path. A successful reply whose suggestion has a non-zero user id
 * shows a success dialog, whose OK button is handled by SettingsDialogOkListener. A 401 shows a
 * non-cancelable Unauthorized dialog, other failures show the error body's "message" text, and
 * every remaining path ends in the generic error dialog.
 */
package app.ui;

import android.app.AlertDialog;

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
            // A successful reply with no body returns silently. A suggestion that is null or has
            // user id 0 falls through to the generic error dialog.
            if (suggestNameResponse == null) {
                return;
            }
            SuggestName suggestName = suggestNameResponse.getsuggestName();
            if (suggestName != null && suggestName.getUserId() != 0) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                builder.setTitle("Success");
                builder.setMessage("Suggested Name Submitted Successfully!");
                builder.setPositiveButton("Ok", new SettingsDialogOkListener(this));
                builder.show();
                return;
            }
        } else {
            if (response.code() == 401) {
                new AlertDialog.Builder(activity)
                        .setTitle("Problem")
                        .setMessage("Unauthorized")
                        .setCancelable(false)
                        .setNeutralButton("Ok", SuggestNameUnauthorizedListener.INSTANCE)
                        .show();
                return;
            }
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // string() consumes the body, which can be read only once.
                    String errorString = errorBody.string();
                    JSONObject jsonObject = new JSONObject(errorString);
                    // getString throws when "message" is missing. The catch then shows the generic
                    // error.
                    String errorMessage = jsonObject.getString("message");
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("Problem");
                    // A message of "null", in any case and ignoring surrounding spaces, is shown
                    // as "Something is not right.".
                    String dialogMessage = errorMessage == null || errorMessage.trim().equalsIgnoreCase("null")
                            ? "Something is not right."
                            : errorMessage;
                    dialogBuilder.setMessage(dialogMessage);
                    dialogBuilder.setPositiveButton("OK", OkDismissListener.INSTANCE);
                    dialogBuilder.show();
                    return;
                } catch (IOException | JSONException jsonE) {
                    jsonE.printStackTrace();
                    UIUtility.showErrorDialog(activity);
                    return;
                }
            }
        }
        // Reached for a successful body without a usable suggestion, or for a failed reply with no
        // error body.
        UIUtility.showErrorDialog(activity);
    }

    @Override
    public void onFailure(Call<SuggestNameResponse> call, Throwable t) {
        // Unlike a reply, a transport failure closes the progress dialog and always shows the
        // generic error dialog.
        UIUtility.dismissDialogSafely(activity.progressDialog);
        UIUtility.showErrorDialog(activity);
    }
}
