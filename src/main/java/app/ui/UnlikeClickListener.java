/*
 * Ties the details screen's unlike control to UnlikeTask, keeping only the activity it passes on.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.NameDetailsActivity;

/**
 * Runs the unlike task on each tap.
 */
public final class UnlikeClickListener implements View.OnClickListener {

	public final NameDetailsActivity	activity;

	@Override
	public final void onClick(final View v) {
		// A new task is made for each tap, because an AsyncTask instance can be executed only
		// once.
		new UnlikeTask(activity).execute();
	}

	public UnlikeClickListener(final NameDetailsActivity activity) {
		this.activity = activity;
	}
}
