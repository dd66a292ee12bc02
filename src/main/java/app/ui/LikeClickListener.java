/*
 * Click handler bound to one name-details activity, given at construction.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.NameDetailsActivity;

/**
 * Runs the like task on each tap.
 */
public final class LikeClickListener implements View.OnClickListener {

	public final NameDetailsActivity	activity;

	@Override
	public final void onClick(final View v) {
		// A new task is built per tap because an AsyncTask instance can be executed only once.
		new LikeTask(activity).execute();
	}

	public LikeClickListener(final NameDetailsActivity activity) {
		this.activity = activity;
	}
}
