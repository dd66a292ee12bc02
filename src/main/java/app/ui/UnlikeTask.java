/*
 * The dislike counterpart of LikeTask. It checks network availability in the background, then
 * builds a NameLikeUnlike for the logged-in user and current name and passes it to
 * refreshLikeStatus, or shows the network dialog when offline.
 */
package app.ui;

import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.model.NameLikeUnlike;

public class UnlikeTask extends AsyncTask {

    public final NameDetailsActivity activity;

    @Override
    public Object doInBackground(Object[] voids) {
        return UIUtility.isInternetAvailable();
    }

    @Override
    public void onPostExecute(Object resultObj) {
        Boolean networkAvailable = (Boolean) resultObj;
        if (networkAvailable) {
            NameLikeUnlike nameLikeUnlike = new NameLikeUnlike();
            nameLikeUnlike.setUserId(SydetecApp.session.getLoggedInUserId());
            nameLikeUnlike.setNameId(activity.babyName.getNameId());

            // When the dislike box is unchecked, neither the like value nor the like box changes
            // before refreshLikeStatus is called.
            if (activity.unlikeCheckBox.isChecked()) {
                nameLikeUnlike.setLike(0);
                // A dislike takes back the like, as the server keeps one vote per user and name.
                activity.likeCheckBox.setChecked(false);
            }

            activity.refreshLikeStatus(nameLikeUnlike);
        } else {
            UIUtility.showNetworkDialog(activity);
        }
    }

    public UnlikeTask(NameDetailsActivity activity) {
        this.activity = activity;
    }
}
