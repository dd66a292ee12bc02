/*
 * Fills a list with ten identical rows of the suggested-names layout and binds nothing to them.
 */
package app.favourites;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.R;

import app.util.Utils;

public class SuggestedNamesPlaceholderAdapter extends RecyclerView.Adapter {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = Utils.inflateView(parent, R.layout.layout_name_suggested_rv, parent, false);
        return new SuggestedViewHolder(v);
    }

    /**
     * Rows keep whatever the layout shows by default.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A fixed count that does not depend on any data; changing it changes how many rows
        // appear.
        return 10;
    }

    public static class SuggestedViewHolder extends RecyclerView.ViewHolder {
        public SuggestedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
