/*
 * Flips the favourite state of a combiner result on a worker thread. It looks up the tapped row's
 * BabyName by the result's numeric name id and stores it on the holder. It then tells the
 * adapter's callback that the name was liked or unliked. An unlike also saves a one-name list
 * through UIUtility with a callback that ignores progress.
 */
package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.CombRes;
import app.ui.util.UIUtility;

import java.util.ArrayList;

public class CombinerFavouriteToggleTask extends AsyncTask<Void, Void, Boolean> {

    public final CombinerResultAdapter.CombinerViewHolder holder;
    // The tapped row's result, read on the UI thread.
    public final CombRes result;

    public CombinerFavouriteToggleTask(CombinerResultAdapter.CombinerViewHolder holder) {
        this.holder = holder;
        this.result = holder.adapter.results.get(holder.getAdapterPosition());
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Integer.parseInt throws NumberFormatException when the name id is not a decimal integer.
        holder.baby = SydetecApp.database.getBabyNameDao()
                .findById(
                        Integer.parseInt(result.getNameID()));

        // Both callback calls are made from the AsyncTask worker thread, not the UI thread.
        if (UIUtility.isNameFavourited(holder.baby)) {
            holder.adapter.callback.onNameUnliked(holder.baby);
            ArrayList<BabyName> names = new ArrayList<>();
            names.add(holder.baby);
            UIUtility.saveFavouriteNames(names, new NoOpSyncCallback(this));
        } else {
            holder.adapter.callback.onNameLiked(holder.baby);
        }
        return null;
    }

    @Override
    public void onPostExecute(Boolean bn) {
    }
}
