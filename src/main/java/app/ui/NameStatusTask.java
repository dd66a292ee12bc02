package app.ui;

import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.NameDetailsActivity;

/**
 * Favourite button of the name-details screen: looks up the name's favourite state off the main
 * thread, then removes a favourite name (onNameUnliked) or adds one (onNameLiked).
 */
public class NameStatusTask extends AsyncTask<Void, Void, Boolean> {
    public final NameDetailsActivity activity;

    public NameStatusTask(NameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        return UIUtility.isNameFavourited(activity.babyName);
    }

    @Override
    public void onPostExecute(Boolean isFavourite) {
        // This acts as a toggle. Unboxing needs isNameFavourited to return a non-null result.
        if (isFavourite) {
            activity.onNameUnliked(activity.babyName);
        } else {
            activity.onNameLiked(activity.babyName);
        }
    }
}
