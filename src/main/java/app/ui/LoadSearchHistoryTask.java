/*
 * Reads every stored search through the search-history DAO on a worker thread and, on the main
 * thread, shows the result in the activity's recent searches list through a new
 * RecentSearchAdapter.
 */
package app.ui;

import android.os.AsyncTask;

import app.favourites.RecentSearchAdapter;

import com.sydetec.app.SearchActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.SearchHistory;

import java.util.List;

/**
 * Loads the stored searches, newest first, into the recent searches list.
 */
public class LoadSearchHistoryTask extends AsyncTask<Void, Void, List<SearchHistory>> {
    public final SearchActivity activity;

    public LoadSearchHistoryTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<SearchHistory> doInBackground(Void... voids) {
        return SydetecApp.database.getSearchHistoryDao().getAll();
    }

    @Override
    protected void onPostExecute(List<SearchHistory> searches) {
        // The adapter is replaced on each run rather than updated, so the list shows exactly what
        // this load returned.
        activity.recentSearchesRecyclerView.setAdapter(new RecentSearchAdapter(searches));
    }
}
