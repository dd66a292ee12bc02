package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.CombRes;

/**
 * Loads the BabyName behind a combiner result, then checks its favourite state.
 */
public class NameLoadTask extends AsyncTask<Void, Void, BabyName> {

    public final CombinerResultAdapter adapter;
    public final CombRes result;
    public final CombinerResultAdapter.CombinerViewHolder holder;

    public NameLoadTask(CombinerResultAdapter adapter, CombRes result, CombinerResultAdapter.CombinerViewHolder holder) {
        this.adapter = adapter;
        this.result = result;
        this.holder = holder;
    }

    @Override
    public BabyName doInBackground(Void... params) {
        // The stored name id is text; a non-numeric value makes parseInt throw on the background
        // thread.
        return SydetecApp.database.getBabyNameDao()
                .findById(
                        Integer.parseInt(result.getNameID()));
    }

    @Override
    public void onPostExecute(BabyName bn) {
        // Chained so the favourite check only starts once the name is known; bn may be null.
        new FavoriteStatusTask(this, bn).execute();
    }
}
