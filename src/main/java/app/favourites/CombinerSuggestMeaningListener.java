package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.NameDetailsActivity;

/**
 * Opens the name details screen for a combiner result, by way of CombinerSuggestMeaningTask.
 */
public final class CombinerSuggestMeaningListener implements View.OnClickListener {
    /**
     * The holder is passed on whole, and the task reads its position later, not at click time.
     */
    public final CombinerResultAdapter.CombinerViewHolder holder;

    public CombinerSuggestMeaningListener(CombinerResultAdapter.CombinerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The intent is handed over unstarted, so the task decides when to launch it.
        new CombinerSuggestMeaningTask(holder, new Intent(holder.adapter.context, NameDetailsActivity.class)).execute();
    }
}
