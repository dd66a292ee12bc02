package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;

import app.babyname.dao.SearchHistoryDaoImpl;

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
        ((SearchHistoryDaoImpl) SydetecApp.database.searchHistoryDao()).__deletionAdapterOfSearchHistory.handle(holder.adapter.searches.get(holder.getAdapterPosition()));
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // The full refresh redraws all rows, not just the removed one.
        holder.adapter.searches.remove(holder.getAdapterPosition());
        holder.adapter.notifyDataSetChanged();
    }
}
