/*
 * Opens name details from a combiner result row. The intent targets the details activity but is
 * not started here; it goes unstarted to a background task together with the row's holder.
 */
package app.favourites;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.NameDetailsActivity;

public final class CombinerRowClickListener implements View.OnClickListener {
    public final CombinerResultAdapter.CombinerViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, NameDetailsActivity.class);
        new CombinerNameDetailsTask(holder, intent).execute(new Void[0]);
    }

    public CombinerRowClickListener(CombinerResultAdapter.CombinerViewHolder holder) {
        this.holder = holder;
    }
}
