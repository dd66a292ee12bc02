package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;

/**
 * Deletes one search from the database on a background thread, then drops it from the list.
 */
public class DeleteSearchTask extends AsyncTask<Void, Integer, Void> {
    public final RecentSearchAdapter.RecentSearchViewHolder holder;

    public DeleteSearchTask(RecentSearchAdapter.RecentSearchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The position is read again in onPostExecute; both reads must give the same item.
        SydetecApp.database.searchHistoryDao().delete(holder.adapter.searches.get(holder.e()));
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // The full refresh redraws all rows, not just the removed one.
        holder.adapter.searches.remove(holder.e());
        holder.adapter.notifyDataSetChanged();
    }
}
