/*
 * Forwards each bottom navigation tap to the home page activity's static tab helper. The listener
 * only keeps that activity so the helper knows which screen to update.
 */
package app.ui;

import android.view.MenuItem;

import com.sydetec.app.HomePageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomePageActivity activity;

    public BottomNavListener(HomePageActivity homePageActivity) {
        this.activity = homePageActivity;
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        HomePageActivity.showNavigationTab(this.activity, menuItem);
        // true marks the tapped item as the selected one.
        return true;
    }
}
