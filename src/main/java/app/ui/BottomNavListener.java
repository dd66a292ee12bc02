package app.ui;

import android.view.MenuItem;

import com.sydetec.app.HomePageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.b {
    public final HomePageActivity activity;

    public BottomNavListener(HomePageActivity homePageActivity) {
        this.activity = homePageActivity;
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.b
    public final boolean a(MenuItem menuItem) {
        HomePageActivity.lambda$listenNavigation$2(this.activity, menuItem);
        return false;
    }
}
