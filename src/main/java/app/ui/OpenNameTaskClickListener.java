/*
 * A click on the bound view starts NameStatusTask for the details activity, and each click
 * launches a new task instance.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.NameDetailsActivity;

public final class OpenNameTaskClickListener implements View.OnClickListener {
    public final NameDetailsActivity activity;

    public OpenNameTaskClickListener(NameDetailsActivity nameDetailsActivity) {
        this.activity = nameDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        NameDetailsActivity nameDetailsActivity = this.activity;
        // getClass() throws NullPointerException here if the activity reference is null, before
        // any task is created.
        nameDetailsActivity.getClass();
        new NameStatusTask(nameDetailsActivity).execute(new Void[0]);
    }
}
