package app.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.sydetec.app.HomePageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Returns false so the list still handles the group click itself, expanding or collapsing it.
 */
public final class GroupClickNoOpListener implements ExpandableListView.OnGroupClickListener {
   public static final GroupClickNoOpListener INSTANCE;

   static {
      GroupClickNoOpListener listener = new GroupClickNoOpListener();
      INSTANCE = listener;
   }

   @Override
   public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
      // The value read here is not used.
      BottomNavigationView bottomNavigation = HomePageActivity.bottomNavigation;
      return false;
   }
}
