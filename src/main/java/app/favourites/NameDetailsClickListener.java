/*
 * Opens the name details page for a tapped search result. It passes the row's name under the
 * "class" extra and starts the activity directly, with no ad step.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.NameDetailsActivity;

public final class NameDetailsClickListener implements View.OnClickListener {
    public final SearchNameAdapter.NameViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, NameDetailsActivity.class);
        // The position is read at click time, so the name matches the row this holder currently
        // shows.
        intent.putExtra("class", holder.adapter.names.get(holder.getAdapterPosition()));
        holder.adapter.context.startActivity(intent);
    }

    public NameDetailsClickListener(SearchNameAdapter.NameViewHolder holder) {
        this.holder = holder;
    }
}
