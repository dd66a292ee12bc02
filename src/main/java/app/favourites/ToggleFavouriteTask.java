package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.model.BabyName;

import java.util.ArrayList;
import java.util.List;

import app.babyname.core.util.AppUtils;

/**
 * Toggles a name's favourite state off the UI thread and always returns null.
 */
public class ToggleFavouriteTask extends AsyncTask<Void, Void, Boolean> {
    public final BabyNameAdapter.BabyNameViewHolder parent;
    public final BabyName name;

    public ToggleFavouriteTask(BabyNameAdapter.BabyNameViewHolder parent, BabyName name) {
        this.parent = parent;
        this.name = name;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        boolean isFavourite = AppUtils.isNameFavourited(name);
        // Removing a favourite notifies the listener and then syncs the name. Adding only notifies
        // the listener, with no sync.
        if (isFavourite) {
            parent.adapter.favouriteListener.onFavouriteRemoved(name);
            List<BabyName> names = new ArrayList<>();
            names.add(name);
            AppUtils.saveFavouriteNames(names, new EmptyAdCallback(this));
        } else {
            parent.adapter.favouriteListener.onFavouriteAdded(name);
        }
        return null;
    }
}
