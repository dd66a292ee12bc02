package app.ui;

import android.widget.ExpandableListView;

import com.sydetec.app.HomePageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    public static final GroupCollapseListener INSTANCE = new GroupCollapseListener();

    /**
     * Reads the bottom navigation reference but does nothing with it, so collapsing a group has no
     * effect.
     */
    @Override
    public final void onGroupCollapse(int i) {
        BottomNavigationView b = HomePageActivity.bottomNavigation;
    }
}
