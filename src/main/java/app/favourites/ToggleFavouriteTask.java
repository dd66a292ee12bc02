/*
 * Toggles a name's favourite state on a background thread. A name that is already favourited is
 * reported to the adapter's listener as unliked, and is then passed on its own to
 * saveFavouriteNames with a callback that ignores sync events. Any other name is only reported as
 * liked.
 */
package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.model.BabyName;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.UIUtility;

public class ToggleFavouriteTask extends AsyncTask<Void, Void, Boolean> {
    public final BabyNameAdapter.BabyNameViewHolder holder;
    public final BabyName name;

    public ToggleFavouriteTask(BabyNameAdapter.BabyNameViewHolder holder, BabyName name) {
        this.holder = holder;
        this.name = name;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        boolean isFavourite = UIUtility.isNameFavourited(name);
        if (isFavourite) {
            holder.adapter.favouriteListener.onNameUnliked(name);
            List<BabyName> names = new ArrayList<>();
            names.add(name);
            UIUtility.saveFavouriteNames(names, new IgnoreToggleSyncCallback(this));
        } else {
            holder.adapter.favouriteListener.onNameLiked(name);
        }
        // The result is always null, and onPostExecute does nothing with it.
        return null;
    }
}
