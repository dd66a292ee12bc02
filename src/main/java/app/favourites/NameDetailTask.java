package app.favourites;

import android.content.Intent;
import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;

/**
 * Loads the full BabyName for a combiner row and opens the given details screen with it.
 */
public class NameDetailTask extends AsyncTask<Void, Void, BabyName> {

    public final CombinerResultAdapter.CombinerViewHolder holder;
    public final Intent intent;

    public NameDetailTask(CombinerResultAdapter.CombinerViewHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    @Override
    public BabyName doInBackground(Void... params) {
        return SydetecApp.database.getBabyNameDao()
                .findById(
                        Integer.parseInt(
                                holder.adapter.results.get(holder.getAdapterPosition()).getNameID()
                        ));
    }

    @Override
    public void onPostExecute(BabyName bn) {
        // The name goes in under the key "class"; it may be null if no row matched the id.
        intent.putExtra("class", bn);
        holder.adapter.context.startActivity(intent);
    }
}
