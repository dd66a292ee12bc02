/*
 * Lists the saved recent searches, one text row each with a delete button. The adapter's searches
 * list is the live data: DeleteSearchTask removes an entry from the database and then from this
 * same list before refreshing the view, and delete-button clicks go to DeleteSearchClickListener.
 */
package app.favourites;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.R;
import com.sydetec.app.model.SearchHistory;

import app.util.Utils;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter {
    public final List<SearchHistory> searches;

    @Override
    public int getItemCount() {
        return this.searches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentSearchViewHolder viewHolder = (RecentSearchViewHolder) holder;
        SearchHistory search = this.searches.get(position);
        viewHolder.searchName.setText(search.getSearchDetails());
        // The button carries the search ID as its tag, so a handler that holds only the button can
        // tell which entry it belongs to.
        viewHolder.deleteButton.setTag(search.getSearchID());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.list_item_recent_searches, parent, false);
        return new RecentSearchViewHolder(view);
    }

    /**
     * The list is stored as given and must hold SearchHistory items, because each bind assigns its
     * element to a SearchHistory.
     */
    public RecentSearchAdapter(List searches) {
        this.searches = searches;
    }

    public class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView searchName;
        public final AppCompatImageButton deleteButton;
        /**
         * Gives the delete handler access to this adapter's list and refresh.
         */
        final RecentSearchAdapter adapter = RecentSearchAdapter.this;

        public RecentSearchViewHolder(View v) {
            super(v);
            this.searchName = v.findViewById(R.id.lblRecentSearchName);
            this.deleteButton = v.findViewById(R.id.ibDeleteRecentSearch);
            this.deleteButton.setOnClickListener(new DeleteSearchClickListener(this));
        }
    }
}
