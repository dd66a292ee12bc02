/*
 * Checks network availability off the main thread, then on the main thread either sends the name's
 * like state through the activity's refreshLikeStatus or, when offline, shows the network dialog.
 */
package app.ui;

import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.model.NameLikeUnlike;

public class LikeTask extends AsyncTask {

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

            // Only a checked box sets the like value; an unchecked box leaves whatever default
            // NameLikeUnlike gives that field.
            if (activity.likeCheckBox.isChecked()) {
                nameLikeUnlike.setLike(1);
            }

            activity.refreshLikeStatus(nameLikeUnlike);
        } else {
            UIUtility.showNetworkDialog(activity);
        }
    }

    public LikeTask(NameDetailsActivity activity) {
        this.activity = activity;
    }
}
