package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.SearchHistory;

import app.babyname.dao.SearchHistoryDaoImpl;

/**
 * Deletes one search from the database on a background thread, then drops it from the list.
 */
public class DeleteSearchTask extends AsyncTask<Void, Integer, Void> {
    public final RecentSearchAdapter.RecentSearchViewHolder holder;
    public final SearchHistory search;

    public DeleteSearchTask(RecentSearchAdapter.RecentSearchViewHolder holder) {
        this.holder = holder;
        this.search = holder.adapter.searches.get(holder.getAdapterPosition());
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The search is the one the row showed at the tap, so both steps act on the same item.
        ((SearchHistoryDaoImpl) SydetecApp.database.getSearchHistoryDao()).__deletionAdapterOfSearchHistory.handle(search);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // The full refresh redraws all rows, not just the removed one.
        holder.adapter.searches.remove(search);
        holder.adapter.notifyDataSetChanged();
    }
}
