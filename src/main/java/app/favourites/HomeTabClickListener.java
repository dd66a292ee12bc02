/*
 * Stores the tapped home category's adapter position in the session, then tells the home activity
 * to switch to its home tab.
 */
package app.favourites;

import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;

public final class HomeTabClickListener implements View.OnClickListener {
    public final HomeCategoryAdapter.HomeCategoryHolder holder;

    @Override
    public final void onClick(View v) {
        // The position is stored before the tab switch so it is already in place when the switch
        // runs.
        SydetecApp.session.setExpandCategoryId(holder.getAdapterPosition());
        ((HomePageActivity) HomeCategoryAdapter.homeActivity).onHomeTabSelected();
    }

    public HomeTabClickListener(HomeCategoryAdapter.HomeCategoryHolder holder) {
        this.holder = holder;
    }
}
