/*
 * A shared, stateless child-click handler for an expandable list. It turns the clicked group and
 * child into a flat list position and marks that row checked, unless it is the row at position 0.
 */
package app.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.sydetec.app.HomePageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {

	public static final ExpandableChildClickListener	INSTANCE	= new ExpandableChildClickListener();

	@Override
	public final boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition,
			final int childPosition, final long id) {
		final BottomNavigationView bottomNav = HomePageActivity.bottomNavigation;
		final int index = parent.getFlatListPosition(
				ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
		if (index != 0) {
			parent.setItemChecked(index, true);
		}
		// Returning false leaves the click unconsumed, so the list's own default child handling
		// still runs.
		return false;
	}
}
