/*
 * Handles the server reply to a feedback submission. The progress dialog is closed first in every
 * case. A successful reply with a non-null message sends the user to the home page with a
 * confirmation text. Any other reply, and any network failure, shows the generic error dialog.
 */
package app.ui;

import android.content.Intent;

import com.sydetec.app.HomePageActivity;
import com.sydetec.app.response.FeedbackResponse;

import app.ui.util.UIUtility;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackResponseCallback implements Callback<FeedbackResponse> {
    public final FeedbackSubmitTask task;

    public FeedbackResponseCallback(FeedbackSubmitTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
        UIUtility.dismissDialogSafely(task.activity.progressDialog);
        if (response.isSuccessful() && response.body() != null && response.body().getMessage() != null) {
            Intent intent = new Intent(task.activity, HomePageActivity.class);
            intent.putExtra("text", "Your feedback has been sent!");
            // With clear-top, an existing home page in the task is brought forward and the
            // activities above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            task.activity.startActivity(intent);
            return;
        }
        UIUtility.showErrorDialog(task.activity);
    }

    @Override
    public void onFailure(Call<FeedbackResponse> call, Throwable throwable) {
        UIUtility.dismissDialogSafely(task.activity.progressDialog);
        UIUtility.showErrorDialog(task.activity);
    }
}
