/*
 * Group-click handler for an expandable list that returns false, so the click is not consumed and
 * the list's default expand or collapse still happens; one static instance is shared.
 */
package app.ui;

import android.view.View;
import android.widget.ExpandableListView;

public final class GroupClickNoOpListener implements ExpandableListView.OnGroupClickListener {
   public static final GroupClickNoOpListener INSTANCE;

   static {
      GroupClickNoOpListener listener = new GroupClickNoOpListener();
      INSTANCE = listener;
   }

   @Override
   public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
      return false;
   }
}
