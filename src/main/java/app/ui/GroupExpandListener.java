package app.ui;

import android.widget.ExpandableListView;

import com.sydetec.app.HomePageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Expand listener that does nothing; the value it reads is not used.
 */
public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
   public static final GroupExpandListener INSTANCE;

   static {
      GroupExpandListener listener = new GroupExpandListener();
      INSTANCE = listener;
   }

   @Override
   public final void onGroupExpand(int it) {
      BottomNavigationView bottomNavigation = HomePageActivity.bottomNavigation;
   }
}
