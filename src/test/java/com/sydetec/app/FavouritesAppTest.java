package com.sydetec.app;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.sydetec.app.model.SignUpUser;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.model.UserSharedFolderMapping;

import app.ui.FavouriteFragment;
import app.ui.util.UIUtility;

/**
 * Support of the favourites tests: the device account made by the app's first start, and reads of
 * the app's database and of the server's store.
 */
public abstract class FavouritesAppTest extends AppTest {

    /** The home screen that openFavouritesTab opened; pause().resume() is a return from another screen. */
    protected static ActivityController<HomePageActivity> home;

    /** The first start on this device: the device account is made, signed in and given its default lists. */
    protected static int firstStart() {
        // The first start opens the first-run settings screen, which is taken off the queue but
        // never built.
        Robolectric.buildActivity(MainActivity.class).setup();
        nextStarted();
        // A user id above zero means the device account is made and signed in.
        await(() -> SydetecApp.session.getLoggedInUserId() > 0);
        settle();
        // Cleared by hand, since the first-run settings screen is skipped.
        SydetecApp.session.setFirstTimeLoad(false);
        return SydetecApp.session.getLoggedInUserId();
    }

    /** The home screen's favourites tab, as its bottom navigation item opens it. */
    protected static FavouriteFragment openFavouritesTab() {
        // Kept in the static field so a test can pause().resume() this same home screen.
        home = Robolectric.buildActivity(HomePageActivity.class).setup().visible();
        home.get().findViewById(R.id.navigation_favourites).performClick();
        // Waits for both the fragment and its view, as the tab is built asynchronously.
        await(() -> HomePageActivity.favouriteScreen != null && HomePageActivity.favouriteScreen.rootView != null);
        settle();
        return HomePageActivity.favouriteScreen;
    }

    /** The text of a view in a list's row, null while the row is not laid out. */
    protected static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The user's favourites downloaded from the server, as each start of the app does. */
    protected static void downloadFavourites() {
        UIUtility.downloadUserFavourites();
        settle();
    }

    /**
     * Waits for the app's work in flight: its calls to the server, their callbacks on the main
     * looper and the background tasks these start (the app's AsyncTasks run one after another).
     */
    protected static void settle() {
        // Assumes the app's Retrofit is built on an OkHttpClient; the dispatcher counts its
        // running calls.
        Dispatcher calls = ((OkHttpClient) SydetecApp.getRetrofit().callFactory()).dispatcher();
        // A callback may start a task that makes another call; each round waits for calls, then
        // for tasks. Four rounds cover four such hand-offs, no deeper chain.
        for (int round = 0; round < 4; round++) {
            await(() -> calls.runningCallsCount() == 0);
            boolean[] done = {false};
            // SERIAL_EXECUTOR runs tasks in order, so when this marker runs every task queued
            // before it has finished.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
            await(() -> done[0]);
        }
    }

    /** Another user of the app, made on the server with this display name; answers the user id. */
    protected static int otherUser(String displayName) throws Exception {
        SignUpUser user = new SignUpUser();
        // The random suffix keeps the user name unique on a server store that outlives each run.
        user.setUserName(displayName + "-" + UUID.randomUUID());
        user.setPassword(UIUtility.md5(user.getUserName()));
        user.setDisplayName(displayName);
        user.setRegisteredFrom("App-Auto");
        // Retrofit's body() is null on an error response, so a refused sign-up ends in a
        // NullPointerException here.
        return SydetecApp.apiService.createUser(user).execute().body().getUser().getUserId();
    }

    /** A user's favourite as the app posts it; answers the server's folder id of the list. */
    protected static int postFavourite(int userId, String listName, int nameId) throws Exception {
        UserFavouriteRequest favourite = new UserFavouriteRequest();
        favourite.setUserId(userId);
        favourite.setNameId(nameId);
        favourite.setFolderName(listName);
        favourite.setFolderType("Custom");
        favourite.setFolderColor("2");
        return SydetecApp.apiService.addFavourite(favourite).execute().body().getUserFavouriteRequest().getFavFolderDesc().getFolderId();
    }

    /** The owner shares the list with the user on the server, as opening the list's link does. */
    protected static void share(int ownerId, int folderId, int userId) throws Exception {
        UserSharedFolderMapping mapping = new UserSharedFolderMapping();
        mapping.setFolderId(folderId);
        mapping.setCreatedByUserId(ownerId);
        mapping.setSharedWithUserId(userId);
        // The response is not read; a refused mapping shows only in later checks.
        SydetecApp.apiService.createSharedFolderMapping(mapping).execute();
    }

    /** The first column of each row of a query on the app's database. */
    protected static List<String> local(String sql, Object... args) {
        List<String> values = new ArrayList<>();
        // Arguments bind to the ? marks in order; the cursor is closed by the try.
        try (Cursor cursor = SydetecApp.database.getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /** The first column of each row of a query on the server's store. */
    protected static List<String> server(String sql, Object... args) {
        List<String> values = new ArrayList<>();
        // The driver is called directly: DriverManager keeps drivers per class loader, and the tests run in several.
        try (Connection db = new org.sqlite.JDBC().connect("jdbc:sqlite:" + server.Store.DB_FILE, new Properties());
             PreparedStatement statement = db.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                // JDBC parameter indexes start at 1.
                statement.setObject(i + 1, args[i]);
            }
            try (ResultSet rows = statement.executeQuery()) {
                while (rows.next()) {
                    values.add(rows.getString(1));
                }
            }
        } catch (Exception e) {
            // Any SQL failure fails the test as an AssertionError, so callers declare no checked
            // exception.
            throw new AssertionError(e);
        }
        return values;
    }

    /** The names (NameIDs) in the user's list of this name on the server. */
    protected static List<String> serverList(int userId, String listName) {
        // Ordered by NameId so results compare stably; a list unknown to the server answers an
        // empty list.
        return server("SELECT n.NameId FROM FavName n JOIN FavFolder f ON f.FolderId = n.FolderId "
                + "WHERE f.UserId = ? AND f.Name = ? ORDER BY n.NameId", userId, listName);
    }

    /** The names (NameIDs) in the user's list of this name in the app's database. */
    protected static List<String> localList(String listName) {
        return local("SELECT f.NameID FROM UserFavourites f JOIN UserFavCategory c ON c.FavCategoryID = f.FavCategoryID "
                + "WHERE c.Name = ? ORDER BY f.NameID", listName);
    }
}
