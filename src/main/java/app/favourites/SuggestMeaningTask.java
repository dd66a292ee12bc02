package app.favourites;

import android.content.Intent;
import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;

/**
 * Loads the full BabyName for a row, then opens the screen in suggest-meaning mode.
 */
public class SuggestMeaningTask extends AsyncTask<Void, Void, BabyName> {

    public final CombinerResultAdapter.CombinerViewHolder holder;
    public final Intent intent;

    public SuggestMeaningTask(CombinerResultAdapter.CombinerViewHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    @Override
    public BabyName doInBackground(Void... params) {
        // holder.getAdapterPosition() is read on the background thread; the row must still be bound to the same
        // position.
        return SydetecApp.database.getBabyNameDao()
                .findById(
                        Integer.parseInt(
                                holder.adapter.results.get(holder.getAdapterPosition()).getNameID()
                        ));
    }

    @Override
    public void onPostExecute(BabyName bn) {
        intent.putExtra("class", bn);
        // This extra is what sets this launch apart from the plain details launch.
        intent.putExtra("clickAction", "suggestNameMeaning");
        holder.adapter.context.startActivity(intent);
    }
}
