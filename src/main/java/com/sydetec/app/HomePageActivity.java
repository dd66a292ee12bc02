package com.sydetec.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.User;
import com.sydetec.app.model.UserFavCategory;

import java.util.List;

import app.babyname.core.filter.HomeHost;
import app.favourites.FavCategoryAdapter;
import app.favourites.FavouriteListAdapter;
import app.favourites.HomeCategoryAdapter;
import app.filter.BabyNameListener;
import app.filter.ModelTag;
import app.filter.RequestTag;
import app.ui.AddToFavouritesDialogListener;
import app.ui.BottomNavListener;
import app.ui.CancelHomeDialogClickListener;
import app.ui.CategoriesFragment;
import app.ui.CombinerFragment;
import app.ui.ExpandCollapseListener;
import app.ui.FavouriteFragment;
import app.ui.GoToLoginClickListener;
import app.ui.HomeFragment;
import app.ui.HomePageDialogListener;
import app.ui.InterstitialStartCallback;
import app.ui.LoadHomeFavouriteCategoriesTask;
import app.ui.LogoutClickListener;
import app.ui.OpenNewListFromHomeClickListener;
import app.ui.RateAppClickListener;
import app.ui.util.AppliedFilters;
import app.ui.util.UIUtility;

/**
 * The home screen: bottom navigation between the home, categories, combiner and favourites tabs,
 * and a drawer with the screens that are reached from here only.
 */
public class HomePageActivity extends AppCompatActivity implements ModelTag, RequestTag, HomeHost, BabyNameListener {

    /**
     * Static, so the static showNavigationTab and other screens reach the latest home page's
     * navigation and favourites tab.
     */
    public static BottomNavigationView bottomNavigation;
    public static FavouriteFragment favouriteScreen;

    public DrawerLayout drawerLayout;
    /** The home tab; its trending names are the name list that favourites change. */
    public HomeFragment homeTab;
    public InterstitialAd interstitialAd;
    public AlertDialog rateAppDialog;
    /**
     * This is the screen the sign-in prompt opens unless it is set to another class.
     */
    public Class<?> loginTarget = SignInActivity.class;

    // The choose-list dialog of a name added from the home tab; LoadHomeFavouriteCategoriesTask
    // fills its list.
    public AlertDialog alertDialog;
    public RecyclerView favouriteRecyclerView;
    public FavouriteListAdapter favouriteListAdapter;
    public List<UserFavCategory> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        bottomNavigation = findViewById(R.id.bottom_navigation);

        // The screens that refresh the home page after a favourite changes reach it through these.
        SydetecApp.homePage = this;
        UIUtility.homeView = this;
        HomeFragment.babyNameListener = this;
        HomeCategoryAdapter.homeActivity = this;
        FavouriteFragment.homeActivity = this;
        FavCategoryAdapter.homeActivity = this;
        NameDetailsActivity.homePage = this;
        RecentBabyNameActivity.homeActivity = this;
        FavouriteBabyNamesActivity.homeListener = this;
        CombinerResultActivity.homeListener = this;
        SubCategoryActivity.homePageInstance = this;
        MyListActivity.homeCallback = this;

        // Without the setting, interstitialAd stays null, and ScreenOpener then opens screens at
        // once.
        if (SydetecApp.session.isSubCategoryInterstitialEnabled()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.INTR_SubCategoryPage));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        // homeTab is created even when it is not shown, so refreshFavourites always has a fragment
        // to check.
        homeTab = new HomeFragment();
        // The home tab is put up only when no other tab is asked for below: its loads would end on
        // a fragment already replaced.
        if (!"SearchPage".equals(getIntent().getStringExtra("FromPage")) && !SydetecApp.session.prefs.getBoolean("display_fav_frag", false)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, homeTab).commit();
        }
        // This must come before the setSelectedItemId calls below. Selecting an item shows a tab
        // only through the listener set here.
        listenNavigation();

        Intent intent = getIntent();
        SharedPreferences prefs = SydetecApp.session.prefs;
        // A parent category chosen on the search page is shown in the categories tab; the like
        // count menu of a name list asks for the favourites tab.
        if ("SearchPage".equals(intent.getStringExtra("FromPage"))) {
            final Category searched = (Category) intent.getSerializableExtra("class");
            new AsyncTask<Void, Void, Integer>() {
                @Override
                protected Integer doInBackground(Void... voids) {
                    // Its row in the categories tab, saved 1-based as the strip's tiles save theirs.
                    List<Category> rows = UIUtility.getCategories(false, "categorypage");
                    // This is a linear search over the categories tab's rows. If the third row
                    // matches, 3 is saved.
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).getCategoryID() == searched.getCategoryID()) {
                            return i + 1;
                        }
                    }
                    // Not found gives 0, which is never a 1-based row.
                    return 0;
                }

                @Override
                protected void onPostExecute(Integer position) {
                    // The position is saved before the categories tab is selected, so it is in
                    // place when that tab is created.
                    SydetecApp.session.setExpandCategoryId(position);
                    onHomeTabSelected();
                }
            }.execute();
        } else if (intent.getData() != null && intent.getData().getPath().startsWith("/shareFilteredNames/")) {
            // A shared filtered name list's link: its filters become the session's, and the name
            // list that keeps them shows their names.
            SydetecApp.session.saveFilters(new Gson().fromJson(intent.getData().getLastPathSegment(), AppliedFilters.class).filters);
            // The link is cleared so this intent no longer carries it once the name list is
            // opened.
            intent.setData(null);
            startActivity(new Intent(this, SubCategoryActivity.class).putExtra("FromPage", "HomePageDeepLink"));
        } else if (intent.getData() != null) {
            // A shared list's link (MainActivity hands it on): the favourites tab maps it.
            bottomNavigation.setSelectedItemId(R.id.navigation_favourites);
        } else if (prefs.getBoolean("display_fav_frag", false)) {
            // The flag is reset before switching, so the next start shows the home tab again.
            prefs.edit().putBoolean("display_fav_frag", false).apply();
            bottomNavigation.setSelectedItemId(R.id.navigation_favourites);
        }
        // The screens that return here pass their message as "text".
        if (intent.getStringExtra("text") != null) {
            UIUtility.showSnackBar(this, bottomNavigation, intent.getStringExtra("text"));
        }
    }

    /** Wires the bottom navigation and the drawer's account rows. */
    public void listenNavigation() {
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        AppCompatTextView userName = findViewById(R.id.navUserNameTV);
        AppCompatTextView userEmail = findViewById(R.id.navUserEmailTV);
        LinearLayout profileRow = findViewById(R.id.navProfileLL);
        LinearLayout logoutRow = findViewById(R.id.navLogoutLL);
        LinearLayout signInRow = findViewById(R.id.navSignInLL);
        userName.setOnClickListener(new ExpandCollapseListener(profileRow, logoutRow, findViewById(R.id.navAccountDivider), userName));
        logoutRow.setOnClickListener(new LogoutClickListener(this, userName, userEmail, profileRow, logoutRow, signInRow));
        // A device account (not logged in) sees only the sign-in row.
        if (SydetecApp.session.isLoggedIn()) {
            signInRow.setVisibility(View.GONE);
            new AsyncTask<Void, Void, User>() {
                @Override
                protected User doInBackground(Void... voids) {
                    // With no stored user, the name and e-mail rows keep their layout text.
                    return SydetecApp.database.getUserDao().getUser(SydetecApp.session.getLoggedInUserId());
                }

                @Override
                protected void onPostExecute(User user) {
                    if (user != null) {
                        // The display name is used when set, otherwise the user name.
                        userName.setText(user.getDisplayName() != null ? user.getDisplayName() : user.getUserName());
                        userEmail.setText(user.getUserEmail());
                    }
                }
            }.execute();
        } else {
            userName.setVisibility(View.GONE);
            userEmail.setVisibility(View.GONE);
        }
    }

    /** The bottom navigation's item listener (BottomNavListener): shows the tab of the item. */
    public static void showNavigationTab(HomePageActivity activity, MenuItem menuItem) {
        // FavouriteFragment selects its own item again on resume; the shown tab stays.
        if (menuItem.getItemId() == bottomNavigation.getSelectedItemId()) {
            return;
        }
        Fragment fragment;
        switch (menuItem.getItemId()) {
            case R.id.navigation_categories:
                fragment = new CategoriesFragment();
                break;
            case R.id.navigation_combiner:
                fragment = new CombinerFragment();
                break;
            case R.id.navigation_favourites:
                fragment = new FavouriteFragment();
                break;
            default:
                // Any other item is the home tab. It is kept in homeTab so refreshFavourites
                // redraws the tab now shown.
                fragment = activity.homeTab = new HomeFragment();
        }
        // There is no back stack, so back never returns to an earlier tab.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
    }

    /** A category tile of the home tab was tapped (HomeTabClickListener saved it): the categories tab shows it. */
    public void onHomeTabSelected() {
        bottomNavigation.setSelectedItemId(R.id.navigation_categories);
    }

    /**
     * A favourite was added or removed on another screen: the home tab's hearts are drawn again.
     * The favourites tab reloads its own lists (on resume and after its downloads); its custom-list
     * load calls this, so reloading the tab here would never end. Its callers call it from either
     * thread, so the redraw is posted to the UI thread.
     */
    public void refreshFavourites() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The home tab may not be shown, or its list and adapter may not be created yet.
                if (homeTab != null && homeTab.trendingList != null && homeTab.trendingList.getAdapter() != null) {
                    homeTab.trendingList.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    /** The user's favourites were all removed after a sync: the favourites tab shows the empty lists. */
    public void onFavouritesCleared() {
        refreshList();
    }

    /** Reloads the favourites tab's lists after the favourites were downloaded again. */
    public void refreshList() {
        // favouriteScreen is static. It can be null, or not added while another tab is shown.
        if (favouriteScreen != null && favouriteScreen.isAdded()) {
            favouriteScreen.loadMatchCategories();
            favouriteScreen.loadSharedCategories();
            favouriteScreen.loadCustomCategories();
        }
    }

    /** The drawer's screen rows (android:onClick): each opens its screen. */
    public void openScreen(View view) {
        Class<?> screen;
        switch (view.getId()) {
            case R.id.navSearchTV:
                screen = SearchActivity.class;
                break;
            case R.id.navSuggestNameTV:
                screen = NameSuggestionActivity.class;
                break;
            case R.id.navSettingsTV:
                screen = SettingsActivity.class;
                break;
            case R.id.navProfileLL:
                screen = UserProfileActivity.class;
                break;
            // Any other row opens the About screen.
            default:
                screen = AboutUsActivity.class;
        }
        // The drawer is closed first, so it is closed when the user comes back.
        drawerLayout.closeDrawer(GravityCompat.START);
        new ScreenOpener(this).open(new Intent(this, screen));
    }

    /** The drawer's sign-in row (android:onClick). */
    public void showLoginPrompt(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
        new LoginPrompt(this).show();
    }

    public void goToUserLogin(Class<?> target) {
        startActivity(new Intent(this, target));
    }

    /** The drawer's rate row (android:onClick). */
    public void rateApp(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
        rateOurApp(null);
    }

    /** Closes the rating dialog, if any, and opens the app's page in the store. */
    public void rateOurApp(AlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The store page is found by this app's package name.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (SydetecApp.session.prefs.getBoolean("first_time_exit", true)) {
            // The first exit asks for a rating; after the user rated, back leaves at once.
            rateAppDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.rate_app_title)
                    .setMessage(R.string.rate_app_message)
                    .setPositiveButton("RATE NOW", new RateAppClickListener(this))
                    .setNegativeButton("EXIT", new HomePageDialogListener(this))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /** The heart of a trending name on the home tab when it is a favourite: removes it. */
    @Override
    public void onNameUnliked(final BabyName babyName) {
        // The delete runs off the UI thread. The redraw and message follow in onPostExecute, on
        // the UI thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                SydetecApp.database.getFavouritesDao().deleteByNameAndUserId(babyName.getNameId(), SydetecApp.session.getLoggedInUserId());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                refreshFavourites();
                homeTab.trendingList.getAdapter().notifyDataSetChanged();
                UIUtility.showSnackBar(HomePageActivity.this, bottomNavigation, getString(R.string.removed_from_fav));
            }
        }.execute();
    }

    /** The heart of a trending name on the home tab when it is not a favourite: asks for its lists. */
    @Override
    public void onNameLiked(final BabyName babyName) {
        // Called from the name list's background task.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ChooseFavouriteListDialog(HomePageActivity.this).show(babyName);
            }
        });
    }

    /** The choose-list dialog of a name, as its cancel and "add new list" parts see it. */
    public static class FavouriteListDialog {
        public static final int dialogId = 0;
        public final HomePageActivity activity;

        public FavouriteListDialog(HomePageActivity activity) {
            this.activity = activity;
        }
    }

    /** The choose-list dialog of a name; CONFIRM saves the name to the checked lists. */
    public static class ChooseFavouriteListDialog extends FavouriteListDialog {

        public ChooseFavouriteListDialog(HomePageActivity activity) {
            super(activity);
        }

        public void show(BabyName babyName) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_favourite_popup, null);
            // Kept on the activity so LoadHomeFavouriteCategoriesTask can fill this list and reach
            // the dialog.
            activity.favouriteRecyclerView = view.findViewById(R.id.favCategoryRV);
            view.findViewById(R.id.addNewListTV).setOnClickListener(new OpenNewListFromHomeClickListener(this));
            activity.alertDialog = new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton("CONFIRM", new AddToFavouritesDialogListener(this, babyName))
                    .setNegativeButton("CANCEL", CancelHomeDialogClickListener.INSTANCE)
                    .show();
            // The task starts after the dialog is shown, so the list it fills already exists.
            new LoadHomeFavouriteCategoriesTask(activity).execute();
        }
    }

    /** Asks a user without an account to sign in. */
    public static class LoginPrompt {
        public final HomePageActivity activity;

        public LoginPrompt(HomePageActivity activity) {
            this.activity = activity;
        }

        public void show() {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.login_prompt_message)
                    .setPositiveButton("SIGN IN", new GoToLoginClickListener(this))
                    .setNegativeButton("CANCEL", null)
                    .show();
        }
    }

    /** Opens a screen, after the interstitial when one is loaded. */
    public static class ScreenOpener {
        public final HomePageActivity activity;

        public ScreenOpener(HomePageActivity activity) {
            this.activity = activity;
        }

        public void open(Intent intent) {
            // The ad is shown only when loaded; otherwise the screen opens at once. The listener
            // is set on each call so the callback carries this intent.
            if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.setAdListener(new InterstitialStartCallback(this, intent));
                activity.interstitialAd.show();
            } else {
                activity.startActivity(intent);
            }
        }
    }
}
