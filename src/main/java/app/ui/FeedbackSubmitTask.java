/*
 * Collects and sends feedback. The logged-in user is loaded from the local database off the main
 * thread. onPostExecute then builds the Feedback from that user's name and email, the two seek bar
 * values and the comment box. Finally it queues the request with a callback that reports the
 * result.
 */
package app.ui;

import android.os.AsyncTask;
import android.text.Editable;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.FeedbackActivity;
import com.sydetec.app.model.Feedback;
import com.sydetec.app.model.User;


public class FeedbackSubmitTask extends AsyncTask<Void, Void, User> {
    public final FeedbackActivity activity;

    public FeedbackSubmitTask(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public User doInBackground(Void... voidArr) {
        return SydetecApp.database.getUserDao().getUser(SydetecApp.session.getLoggedInUserId());
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(User user) {
        Feedback feedback = new Feedback();
        feedback.setUserName(user.getUserName());
        feedback.setEmail(user.getUserEmail());
        feedback.setSubject("Feedback From Android App");
        feedback.setFeedbackFrom("Android App");
        feedback.setRateApp(activity.rateAppSeekBar.getProgress());
        feedback.setRecommendApp(activity.likeAppSeekBar.getProgress());

        Editable comment = activity.improveAppEditText.getText();
        // A null comment is sent as an empty string rather than null.
        feedback.setMessage(comment == null ? "" : comment.toString());

        SydetecApp.apiService.sendFeedback(feedback).enqueue(new FeedbackResponseCallback(this));
    }
}
