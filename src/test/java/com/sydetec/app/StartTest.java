/*
 * Runs the app's start from the launcher under Robolectric against the REST server process. Server
 * rows are checked over JDBC and local Room data off the main thread. A first start creates a
 * device account and opens the first-run settings. Later starts go home, take delta dates, log in
 * an existing device account or replay offline favourites. The home tests check where each tile,
 * tab and drawer row leads. Start-up, downloads and list drawing run in the background, so most
 * checks go through await; off, server and favouritePosts read the local database, the server's
 * store and its request log.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.SignUpUser;
import com.sydetec.app.model.User;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;
import com.sydetec.app.response.BabyNameResponse;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Response;

import app.favourites.CategoryAdapter;
import app.favourites.HomeCategoryAdapter;
import app.ui.BabyNameDownloadCallback;
import app.ui.CategoriesFragment;
import app.ui.CombinerFragment;
import app.ui.FavouriteFragment;
import app.ui.HomeFragment;
import app.ui.MainStartupTask;
import app.ui.util.UIUtility;

/**
 * The app's start: the launcher against the REST stand-in, the first-run settings and the home
 * screen with its tabs, tiles and drawer. Screens are drawn into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void firstStartCreatesTheDeviceAccountAndShowsFirstRunSettings() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(FirstSettingsActivity.class.getName(), next.getComponent().getClassName());
        // The device account is created in the background after the next screen has already
        // started, so the id is polled until it is set.
        await(() -> SydetecApp.session.getLoggedInUserId() > 0);
        String deviceId = SydetecApp.session.getUniqueID();
        List<List<Object>> account = server("SELECT UserId, Password, RegisteredFrom FROM AppUser WHERE UserName = ?", deviceId);
        // The device's unique id serves both as user name and, hashed with md5, as password, and
        // the row is registered as App-Auto.
        assertEquals(Arrays.asList(SydetecApp.session.getLoggedInUserId(), UIUtility.md5(deviceId), "App-Auto"), account.get(0));
        // The local user row and the default favourite category also arrive in the background; off
        // runs these Room reads on another thread.
        await(() -> off(() -> SydetecApp.database.getUserDao().getUser(SydetecApp.session.getLoggedInUserId()) != null
                && UIUtility.hasDefaultFavCategory()));
        FirstSettingsActivity settings = Robolectric.buildActivity(FirstSettingsActivity.class, next).setup().visible().get();
        // The region options load asynchronously, so the screenshot waits until the list has
        // items.
        await(() -> FirstSettingsActivity.regionCategories.size() > 0);
        screenshot(settings, "first-settings");
    }

    @Test
    public void firstRunChoiceIsSavedAndTheNextStartShowsHome() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = nextStarted();
        FirstSettingsActivity settings = Robolectric.buildActivity(FirstSettingsActivity.class, next).setup().visible().get();
        await(() -> FirstSettingsActivity.regionCategories.size() > 0 && FirstSettingsActivity.genderCategories.size() > 0);

        // Pick the first region and the girls' gender, as the user ticks them in the dialogs.
        int region = FirstSettingsActivity.regionCategories.get(0).getCategoryID();
        pick(settings, R.id.firstSettingRegionLL, 0);
        // The girl option is found by its name rather than its position, so the test does not
        // depend on the order of genders on the server.
        int girl = indexOf(FirstSettingsActivity.genderCategories, "Girl");
        pick(settings, R.id.firstSettingGenderLL, girl);
        // The session keeps category ids, not list positions; one ticked option gives a list with
        // one element.
        assertEquals(Arrays.asList(region), SydetecApp.session.getRegions());
        assertEquals(Arrays.asList(FirstSettingsActivity.genderCategories.get(girl).getCategoryID()), SydetecApp.session.getGenders());
        assertTrue(SydetecApp.session.isCurrentSelectedGender());
        assertEquals(FirstSettingsActivity.regionCategories.get(0).getName(), FirstSettingsActivity.regionSubText.getText().toString());
        screenshot(settings, "first-settings-chosen");

        // Continue ends the first run: home starts and the first-time flag is cleared. That flag
        // is what lets the next start go straight home.
        settings.findViewById(R.id.firstSettingContinueBT).performClick();
        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SydetecApp.session.isFirstTimeLoad());

        // The next start shows the tag line of the server's config on its splash, then goes
        // straight to the home screen, drawn with the seeded categories and names.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Find the perfect name for your baby", splash.tagLine.getText().toString());
        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, home).setup().visible().get();
        HomeFragment fragment = page.homeTab;
        // Home counts as ready only when all three lists are loaded and the carousel has children;
        // a screenshot taken earlier would capture empty lists.
        await(() -> loaded(fragment.trendingList) && loaded(fragment.categoryStrip) && loaded(fragment.suggestedOneList)
                && fragment.carousel.getChildCount() > 0);
        screenshot(page, "home");
        // Further down: the alphabet strip and the trending names.
        fragment.rootView.scrollTo(0, fragment.alphabetList.getTop() - 100);
        await(() -> true);
        screenshot(page, "home-names");
    }

    /** A region list longer than its dialog: a saved choice and a new tick scrolled out of view stay, and a tick at the end is saved too. */
    @Test
    public void firstRunTicksOutOfViewInALongListAreKept() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = nextStarted();
        moreCategories("P11,");
        // Region 20 is saved before the screen opens, so it must still be ticked even when its row
        // lies out of view in the dialog.
        SydetecApp.session.setRegions(Arrays.asList(20));
        FirstSettingsActivity settings = Robolectric.buildActivity(FirstSettingsActivity.class, next).setup().visible().get();
        // With the added categories the list holds exactly 20 regions, more than the dialog shows
        // at once.
        await(() -> FirstSettingsActivity.regionCategories.size() == 20);
        // Ticks index 1 and the last index, 19, each one scrolled into view first. The saved 20
        // must stay alongside the two new ids, in the order 20, 21, 1020.
        pick(settings, R.id.firstSettingRegionLL, 1, 19);
        assertEquals(Arrays.asList(20, 21, 1020), SydetecApp.session.getRegions());
        assertEquals("North India,South India,More 20", FirstSettingsActivity.regionSubText.getText().toString());
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        HomePageActivity page = home();
        HomeFragment fragment = page.homeTab;

        // The first carousel child opens the sub-category list for the first home category, whose
        // id is passed as CategoryID.
        fragment.carousel.getChildAt(0).performClick();
        Intent carousel = nextStarted();
        assertEquals(SubCategoryActivity.class.getName(), carousel.getComponent().getClassName());
        assertEquals(fragment.categories.get(0).getCategoryID(), carousel.getIntExtra("CategoryID", 0));

        item(fragment.suggestedOneList, 0).performClick();
        Intent suggested = nextStarted();
        assertEquals(SubCategoryActivity.class.getName(), suggested.getComponent().getClassName());
        // Sub-category screens learn where they were opened from through FromPage; the assertions
        // use it to tell the lists apart.
        assertEquals("CategorySelection", suggested.getStringExtra("FromPage"));

        item(fragment.alphabetList, 0).performClick();
        Intent letter = nextStarted();
        assertEquals(SubCategoryActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals("QuickBrowse", letter.getStringExtra("FromPage"));

        item(fragment.trendingList, 0).performClick();
        Intent name = nextStarted();
        assertEquals(NameDetailsActivity.class.getName(), name.getComponent().getClassName());
        // A trending name opens its details with the BabyName object itself as the class extra.
        assertTrue(name.getSerializableExtra("class") instanceof BabyName);

        fragment.showMoreButton.performClick();
        assertEquals("TrendingNames", nextStarted().getStringExtra("FromPage"));

        // The gender toggles keep the choice that the name lists read.
        fragment.girlsToggle.performClick();
        // The toggles exclude each other. Ticking girls sets the session flag and unticks boys,
        // and ticking boys clears both the flag and the girls toggle.
        assertTrue(SydetecApp.session.isCurrentSelectedGender() && fragment.girlsToggle.isChecked() && !fragment.boysToggle.isChecked());
        fragment.boysToggle.performClick();
        assertFalse(SydetecApp.session.isCurrentSelectedGender() || fragment.girlsToggle.isChecked());

        // A category of the strip opens the categories tab with that category expanded; the
        // tab's other rows expand on a tap.
        item(fragment.categoryStrip, 2).performClick();
        // The tab change happens as a fragment transaction, so shown waits until the container
        // holds a CategoriesFragment.
        CategoriesFragment categories = (CategoriesFragment) shown(page, CategoriesFragment.class);
        // Strip item 2 corresponds to row 1 of the tab: that row's title must match that
        // category's name, and its sub-list must open without a tap.
        CategoryAdapter.CategoryViewHolder region = row(categories.recyclerView, 1);
        assertEquals(HomeCategoryAdapter.categories.get(2).getName(), region.topText.getText().toString());
        await(() -> region.subRecycler.getVisibility() == View.VISIBLE && loaded(region.subRecycler));
        CategoryAdapter.CategoryViewHolder religion = row(categories.recyclerView, 0);
        religion.itemView.performClick();
        await(() -> religion.subRecycler.getVisibility() == View.VISIBLE && loaded(religion.subRecycler));
        screenshot(page, "home-categories");

        // bottomNavigation is static on HomePageActivity. Each selected item must swap the home
        // container to the matching fragment, and selecting home last leaves the home tab shown.
        HomePageActivity.bottomNavigation.setSelectedItemId(R.id.navigation_combiner);
        shown(page, CombinerFragment.class);
        HomePageActivity.bottomNavigation.setSelectedItemId(R.id.navigation_favourites);
        shown(page, FavouriteFragment.class);
        HomePageActivity.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        shown(page, HomeFragment.class);
    }

    @Test
    public void drawerEntriesReachTheirScreens() throws Exception {
        HomePageActivity page = home();
        // The two arrays are parallel: the drawer row at index i must start the screen at index i.
        int[] rows = {R.id.navSearchTV, R.id.navSuggestNameTV, R.id.navSettingsTV, R.id.navAboutUsTV};
        Class<?>[] screens = {SearchActivity.class, NameSuggestionActivity.class, SettingsActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        page.findViewById(R.id.navRateAppTV).performClick();
        // Rate app is checked only for an ACTION_VIEW Intent, not for a screen of the app.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        // A device account is offered the sign-in only.
        assertEquals(View.GONE, page.findViewById(R.id.navUserNameTV).getVisibility());
        // The sign-in row first asks for confirmation, and only the positive answer starts
        // SignInActivity.
        page.findViewById(R.id.navSignInLL).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A signed-in user sees the name, which opens the profile and logout rows.
        User user = new User();
        // A local user row with id 4711 is stored and the session is marked logged in. Home is
        // then built again so that its drawer reads the signed-in state.
        user.setUserId(4711);
        user.setUserName("asha@example.com");
        off(() -> SydetecApp.database.getUserDao().insertUser(user));
        SydetecApp.session.setLoggedInUserId(4711);
        SydetecApp.session.setLoginVal(true);
        HomePageActivity signedIn = home();
        TextView userName = signedIn.findViewById(R.id.navUserNameTV);
        // The name is filled in asynchronously; contentEquals compares it with the CharSequence
        // the TextView holds.
        await(() -> "asha@example.com".contentEquals(userName.getText()));
        // Tapping the name brings up the profile and logout rows that are tapped next.
        userName.performClick();
        signedIn.findViewById(R.id.navProfileLL).performClick();
        assertEquals(UserProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logout starts home again with the logged-out message and clears the session's login
        // flag.
        signedIn.findViewById(R.id.navLogoutLL).performClick();
        Intent loggedOut = nextStarted();
        assertEquals(HomePageActivity.class.getName(), loggedOut.getComponent().getClassName());
        assertEquals(signedIn.getString(R.string.user_logged_out), loggedOut.getStringExtra("text"));
        assertFalse(SydetecApp.session.isLoggedIn());
    }

    @Test
    public void deltaDatesAreTakenFromTheFirstRow() throws Exception {
        // One category and one name changed on the server after the seed's date: the server lists
        // them first, and their day becomes the next delta date.
        long changed = 1750075200000L; // 2025-06-16 12:00 UTC
        // The first name's id and meaning are read here so that the finally block can put the
        // meaning back.
        List<Object> name = server("SELECT NameID, Meaning FROM BabyName ORDER BY NameID LIMIT 1").get(0);
        server("UPDATE Category SET ModifiedOn = ? WHERE CategoryID = 2", changed);
        server("UPDATE BabyName SET ModifiedOn = ?, Meaning = 'Changed on the server' WHERE NameID = ?", changed, name.get(0));
        try {
            // With the first run marked as done, this start goes the way of a returning user
            // instead of showing the first-run settings.
            SydetecApp.session.setFirstTimeLoad(false);
            Robolectric.buildActivity(MainActivity.class).setup();
            await(() -> "2025-06-16".equals(SydetecApp.session.getLastCategoryDeltaDate())
                    && "2025-06-16".equals(SydetecApp.session.getLastBabyNameDeltaDate()));
            // The new meaning appearing in Room shows the changed name was stored locally, not
            // only dated.
            await(() -> off(() -> "Changed on the server".equals(
                    SydetecApp.database.getBabyNameDao().findById((Integer) name.get(0)).getMeaning())));
        } finally {
            // Both rows go back to a fixed ModifiedOn and to the meaning read above, even if the
            // test fails, because later tests use the same server store.
            server("UPDATE Category SET ModifiedOn = 1735689600000 WHERE CategoryID = 2");
            server("UPDATE BabyName SET ModifiedOn = 1735689600000, Meaning = ? WHERE NameID = ?", name.get(1), name.get(0));
        }
    }

    @Test
    public void aNameDownloadWithoutNamesShowsTheError() throws Exception {
        // With no names stored the start downloads them; the server's answer carries none.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The callback is called directly with a successful but empty BabyNameResponse, and null
        // is passed as the Call.
        new BabyNameDownloadCallback(new MainStartupTask(splash)).onResponse(null, Response.success(new BabyNameResponse()));
        // The dialog must be both present and showing, not merely created.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void anExistingDeviceNameLogsIn() throws Exception {
        String deviceId = SydetecApp.session.getUniqueID();
        // The account exists on the server before the launcher runs, so the start must log in as
        // that user instead of creating another one.
        int userId = deviceAccount(deviceId);

        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> SydetecApp.session.getLoggedInUserId() == userId);
        await(() -> off(() -> SydetecApp.database.getUserDao().getUser(userId) != null));
        // Exactly one row with the device's user name means the start made no second account.
        assertEquals(1, server("SELECT UserId FROM AppUser WHERE UserName = ?", deviceId).size());
    }

    @Test
    public void offlineFavouritesAreReplayedOnce() throws Exception {
        // A device account from an earlier start, with its default lists.
        int userId = deviceAccount(SydetecApp.session.getUniqueID());
        // The id is set before the default lists are made, so that getCategory finds All Favourite
        // Names of type Custom under this user.
        SydetecApp.session.setLoggedInUserId(userId);
        UserFavCategory all = off(() -> {
            UIUtility.createDefaultCategories();
            return SydetecApp.database.getUserFavCategoryDao().getCategory(userId, "All Favourite Names", "Custom");
        });
        // Two favourites whose upload failed, kept as FavouriteUploadCallback keeps them.
        for (int nameId : new int[]{1001, 1002}) {
            UserFavourites favourite = new UserFavourites();
            favourite.setFavCategoryID(all.getFavCategoryID());
            favourite.setNameID(nameId);
            favourite.setUserId(userId);
            favourite.setCreatedOn(System.currentTimeMillis());
            // Each favourite goes into the session's offline queue, which the next start is
            // expected to upload.
            SydetecApp.session.addOfflineFavourite(favourite);
        }
        SydetecApp.session.setFirstTimeLoad(false);
        // The post count before the start is the baseline, since the server log also holds posts
        // from earlier tests.
        int posted = favouritePosts();

        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> server("SELECT NameId FROM FavName WHERE UserId = ?", userId).size() == 2);
        // After the replay the queue is empty and exactly two posts were added, one for each
        // favourite.
        assertTrue(SydetecApp.session.getOfflineFavourites().isEmpty());
        assertEquals(posted + 2, favouritePosts());

        // A second start must go home without posting the favourites again, so the count stays at
        // the baseline plus two.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(posted + 2, favouritePosts());
    }

    /** Creates the device's account on the server, as MainActivity does, and answers its id. */
    private static int deviceAccount(String deviceId) throws Exception {
        SignUpUser account = new SignUpUser();
        account.setUserName(deviceId);
        account.setDeviceID(deviceId);
        account.setPassword(UIUtility.md5(deviceId));
        account.setRegisteredFrom("App-Auto");
        // execute runs the call synchronously, and the new user's id is read from the response
        // body.
        return SydetecApp.apiService.createUser(account).execute().body().getUser().getUserId();
    }

    /** The home screen, its tabs' content loaded. */
    private static HomePageActivity home() {
        // With the first run cleared, home opens as for a returning user. The wait covers all four
        // lists, the alphabet strip included, plus the carousel.
        SydetecApp.session.setFirstTimeLoad(false);
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class).setup().visible().get();
        HomeFragment fragment = page.homeTab;
        await(() -> loaded(fragment.trendingList) && loaded(fragment.categoryStrip) && loaded(fragment.suggestedOneList)
                && loaded(fragment.alphabetList) && fragment.carousel.getChildCount() > 0);
        return page;
    }

    /** The fragment the home screen shows, once it is of the given type. */
    private static Fragment shown(HomePageActivity page, Class<? extends Fragment> type) {
        // The fragment is looked up again after the wait and returned, already known to be of the
        // requested type.
        await(() -> type.isInstance(page.getSupportFragmentManager().findFragmentById(R.id.home_container)));
        return page.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static View item(RecyclerView list, int position) {
        // A view holder exists only once its position has been laid out, so the wait also covers
        // lists that are still loading.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CategoryAdapter.CategoryViewHolder row(RecyclerView list, int position) {
        // The cast means this helper fits only lists whose holders are CategoryAdapter rows.
        return (CategoryAdapter.CategoryViewHolder) list.getChildViewHolder(item(list, position));
    }

    /** How many favourites the server has been sent so far (its request log, target/stub-server.log). */
    private static int favouritePosts() throws Exception {
        // The app's background work and the server's answers of the last second first.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        int count = 0;
        // Counts only lines starting with a POST to the favourite create path; every other request
        // and answer in the log is skipped.
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("target/stub-server.log"))) {
            if (line.startsWith("POST /bacapp/userFavorite/create")) {
                count++;
            }
        }
        return count;
    }

    /** Opens a row's dialog, ticks the option at index and confirms. */
    private static void pick(FirstSettingsActivity settings, int row, int... indexes) {
        // Options are ticked in the order given. Each is scrolled to first, because the dialog's
        // list may not have a holder for a row out of view.
        settings.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.settingItemListRV);
        for (int index : indexes) {
            options.scrollToPosition(index);
            await(() -> options.findViewHolderForAdapterPosition(index) != null);
            options.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.settingItemListCB).performClick();
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close keeps the next pick from finding this one as the latest
        // dialog.
        await(() -> !dialog.isShowing());
    }

    /**
     * Returns the first option whose name matches exactly; a missing name fails the test instead
     * of returning -1.
     */
    private static int indexOf(List<com.sydetec.app.model.Category> categories, String name) {
        for (int i = 0; i < categories.size(); i++) {
            if (name.equals(categories.get(i).getName())) {
                return i;
            }
        }
        throw new AssertionError(name + " not among the options");
    }

    private static boolean loaded(RecyclerView list) {
        // A list counts as loaded only when its adapter has items and at least one child view is
        // attached, meaning it has also been laid out.
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
    }

    /** Runs a database read off the main thread, as Room asks. */
    static <T> T off(Callable<T> read) {
        // Each call uses a new single-thread executor. Any failure of the read, wrapped by get,
        // becomes an AssertionError, and the executor is shut down either way.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }

    /** Rows of the server's store (target/stub-server/server.db), each as a list of its columns. */
    static List<List<Object>> server(String sql, Object... params) {
        // Each call opens its own SQLite connection. Parameters bind to the ? marks in order,
        // starting at index 1 as JDBC requires.
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:target/stub-server/server.db");
             PreparedStatement statement = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            List<List<Object>> rows = new ArrayList<>();
            // execute returns true only for statements that give a result set, so an UPDATE
            // returns an empty list.
            if (statement.execute()) {
                ResultSet result = statement.getResultSet();
                while (result.next()) {
                    List<Object> row = new ArrayList<>();
                    for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
                        row.add(result.getObject(i));
                    }
                    rows.add(row);
                }
            }
            return rows;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
