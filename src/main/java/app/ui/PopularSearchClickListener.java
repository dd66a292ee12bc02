/*
 * A click handler for popular-search entries. It forwards the clicked view to the search activity
 * held by the loading task that created it.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.SearchActivity;

public final class PopularSearchClickListener implements View.OnClickListener {

	public final SearchActivity.LoadPopularSearchesTask	owner;

	@Override
	public final void onClick(final View v) {
		owner.activity.popularSearch(v);
	}

	public PopularSearchClickListener(final SearchActivity.LoadPopularSearchesTask owner) {
		this.owner = owner;
	}
}
