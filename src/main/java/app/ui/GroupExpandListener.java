/*
 * A single shared instance, built in the static initializer, serves as the group-expand callback,
 * so expanding a group runs no extra code.
 */
package app.ui;

import android.widget.ExpandableListView;

/**
 * Expand listener that does nothing.
 */
public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
   public static final GroupExpandListener INSTANCE;

   static {
      GroupExpandListener listener = new GroupExpandListener();
      INSTANCE = listener;
   }

   @Override
   public final void onGroupExpand(int it) {
   }
}
