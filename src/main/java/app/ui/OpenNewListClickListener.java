/*
 * Starts the list-creation screen from whatever activity owns the clicked view.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sydetec.app.NewListActivity;

// Opens NewListActivity to create a new list
public final class OpenNewListClickListener implements View.OnClickListener {
    public final Activity owner;

    public OpenNewListClickListener(Activity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built from the owner's base context, and the activity is started from the
        // owner itself.
        Intent creatorIntent = new Intent(this.owner.getBaseContext(), NewListActivity.class);
        // Every click sends the extra "val" as true.
        creatorIntent.putExtra("val", true);
        this.owner.startActivity(creatorIntent);
    }
}
