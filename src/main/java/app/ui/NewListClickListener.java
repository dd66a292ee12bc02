package app.ui;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.CombinerResultActivity;
import com.sydetec.app.NewListActivity;

/**
 * Opens the new-list screen from the combiner results' favourites dialog, with "val" set to true.
 */
public final class NewListClickListener implements View.OnClickListener {
    public final CombinerResultActivity activity;

    public NewListClickListener(CombinerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starting from the activity, not the base context, means no FLAG_ACTIVITY_NEW_TASK is
        // needed.
        Intent intent = new Intent(activity.getBaseContext(), NewListActivity.class);
        intent.putExtra("val", true);
        activity.startActivity(intent);
    }
}
