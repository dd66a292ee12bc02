/*
 * Checks connectivity through UIUtility on a worker thread. On the main thread it either fills
 * activity.suggestName from the current name and the description field and enqueues the request,
 * or shows the network dialog.
 */
package app.ui;

import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.SydetecApp;

/**
 * Sends the meaning typed in the suggest-meaning dialog for this name to the server when the
 * network is available; MeaningSuggestionCallback reports the outcome.
 */
public class NameUpdateTask extends AsyncTask<Void, Void, Boolean> {
    public final NameDetailsActivity activity;

    public NameUpdateTask(NameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        return UIUtility.isInternetAvailable();
    }

    @Override
    public void onPostExecute(Boolean networkAvailable) {
        if (networkAvailable) {
            // The dialog is shown only when it exists and is not already showing, so it never
            // opens twice.
            if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }
            activity.suggestName.setName(activity.babyName.getBabyName());
            // A null editor text is sent as an empty description.
            activity.suggestName.setDescription(activity.descriptionEditText.getText() == null ? "" : activity.descriptionEditText.getText().toString());
            activity.suggestName.setUserId(SydetecApp.session.getLoggedInUserId());
            activity.suggestName.setNameId(activity.babyName.getNameId());
            // The request is queued and this method returns at once; MeaningSuggestionCallback
            // handles the response.
            SydetecApp.apiService.suggestName(activity.suggestName).enqueue(new MeaningSuggestionCallback(activity));
        } else {
            UIUtility.showNetworkDialog(activity);
        }
    }
}
