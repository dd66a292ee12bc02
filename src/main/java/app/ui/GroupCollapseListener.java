/*
 * Provides one shared collapse listener for expandable lists that does nothing and holds no state,
 * so any number of lists can reuse the single INSTANCE.
 */
package app.ui;

import android.widget.ExpandableListView;

public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    public static final GroupCollapseListener INSTANCE = new GroupCollapseListener();

    /**
     * Collapsing a group has no effect.
     */
    @Override
    public final void onGroupCollapse(int i) {
    }
}
