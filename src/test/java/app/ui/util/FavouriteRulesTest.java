/*
 * Tests the favourites rules against the local Room database and a server reached through the
 * FavouritesAppTest helpers, comparing local and server rows after uploads and downloads. After
 * any number of downloads, a user has exactly one custom default list and one match list. The
 * server's folder id stays on a list through an upload and a later download. A list deleted before
 * the server answers its upload is not recreated, and no crash results. The match list holds only
 * names liked both by the user and by someone who shares a list with them, in either direction.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.sydetec.app.FavouritesAppTest;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.FolderFavDesc;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the favourites rest on: the default lists, the server's folder ids, the match list. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteRulesTest extends FavouritesAppTest {

    /**
     * Every local list as Name/Type, using SQLite's || concatenation, ordered by name so the
     * comparison is stable.
     */
    static final String DEFAULT_LISTS = "SELECT Name || '/' || Type FROM UserFavCategory ORDER BY Name";

    /** A name favourited as the list screens do when the user has one list. */
    static void addToFavourites(int nameId) throws Exception {
        // Runs on a fresh single-thread executor because Room refuses the main thread; get()
        // blocks until the task is done and rethrows any failure wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> {
            UIUtility.addToFavourites(SydetecApp.database.getBabyNameDao().findById(nameId));
            return null;
        }).get();
    }

    @Test
    public void theDefaultListsAreMadeOnce() throws Exception {
        int userId = firstStart();
        postFavourite(userId, "All Favourite Names", 1001);
        downloadFavourites();
        // After one download, the two default lists each exist exactly once.
        assertEquals(Arrays.asList("All Favourite Names/Custom", "It's a Match!/Match"), local(DEFAULT_LISTS));

        // Favourites of both default lists coming down again make none more.
        int asha = otherUser("Asha");
        // A list shared in from another user arrives as a Shared list beside the defaults.
        share(asha, postFavourite(asha, "Asha picks", 1001), userId);
        downloadFavourites();
        // The second download must add no duplicate default lists.
        downloadFavourites();
        assertEquals(Arrays.asList("All Favourite Names/Custom", "Asha picks/Shared", "It's a Match!/Match"), local(DEFAULT_LISTS));

        // A user without lists gets them with the first favourite, and not again with the second.
        SydetecApp.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM UserFavCategory");
        // With no lists left, the first favourite creates both defaults and the second reuses
        // them, so both names land in the one custom list.
        addToFavourites(1002);
        addToFavourites(1003);
        assertEquals(Arrays.asList("All Favourite Names/Custom", "It's a Match!/Match"), local(DEFAULT_LISTS));
        assertEquals(Arrays.asList("1002", "1003"), localList("All Favourite Names"));
    }

    @Test
    public void theServersFolderIdStaysOnTheListAfterAnUploadAndADownload() throws Exception {
        int userId = firstStart();
        addToFavourites(1004);
        // The upload is asynchronous. The server's folder id is read only after the name reaches
        // the server, and the local list must then take that id.
        await(() -> serverList(userId, "All Favourite Names").contains("1004"));
        String folderId = server("SELECT FolderId FROM FavFolder WHERE UserId = ? AND Name = 'All Favourite Names'", userId).get(0);
        await(() -> local("SELECT FavFolderId FROM UserFavCategory WHERE Name = 'All Favourite Names'").contains(folderId));
        assertEquals(Collections.singletonList("1004"), localList("All Favourite Names"));

        // A list posted on the server side keeps its server id after the download, while the
        // existing list keeps its own id and its entry.
        int girlsFolder = postFavourite(userId, "Girls", 1005);
        downloadFavourites();
        assertEquals(Collections.singletonList(String.valueOf(girlsFolder)), local("SELECT FavFolderId FROM UserFavCategory WHERE Name = 'Girls'"));
        assertEquals(Collections.singletonList(folderId), local("SELECT FavFolderId FROM UserFavCategory WHERE Name = 'All Favourite Names'"));
        assertEquals(Collections.singletonList("1004"), localList("All Favourite Names"));
    }

    @Test
    public void aListGoneBeforeTheServerAnswersItsUploadIsLeftGone() throws Exception {
        int userId = firstStart();
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on any other thread are captured instead of lost, so a crash in the upload's
        // background work fails the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            addToFavourites(1004);
            // The favourite's list is read for the upload, then removed before the server's answer comes in.
            boolean[] read = {false};
            // SERIAL_EXECUTOR runs its tasks one at a time in submission order. Once this marker
            // runs, the tasks queued before it, including the read for the upload, have finished.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> read[0] = true);
            while (!read[0]) {
                Thread.sleep(10);
            }
            // The list is deleted between that read and the server's answer.
            SydetecApp.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM UserFavCategory WHERE Name = 'All Favourite Names'");
            settle();
            // The server keeps the favourite, while locally the list stays deleted instead of
            // being recreated by the answer.
            assertEquals(Collections.singletonList("1004"), serverList(userId, "All Favourite Names"));
            assertEquals(Collections.emptyList(), local("SELECT Name FROM UserFavCategory WHERE Name = 'All Favourite Names'"));
            assertNull(crash[0]);
        } finally {
            // Restored in finally so that later tests keep the usual handler.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void theMatchListHoldsTheNamesLikedByTheUserAndByThoseAListIsSharedWith() throws Exception {
        int userId = firstStart();
        int asha = otherUser("Asha");
        int bo = otherUser("Bo");
        int cy = otherUser("Cy");
        // Worked case: 1001 is liked by the user and by a user who shared a list with them; 1002
        // by the user and by the user they shared with; 1003 also by a user with no sharing link;
        // 1006 by the user alone. Only 1001 and 1002 reach the match list.
        share(asha, postFavourite(asha, "Asha picks", 1001), userId);
        share(userId, postFavourite(userId, "All Favourite Names", 1002), bo);
        postFavourite(bo, "Bo picks", 1002);
        postFavourite(cy, "Cy picks", 1003);
        for (int nameId : new int[]{1001, 1003, 1006}) {
            postFavourite(userId, "All Favourite Names", nameId);
        }

        downloadFavourites();
        assertEquals(Arrays.asList("1001", "1002"), localList("It's a Match!"));
        // The local user's own name, which is expected among those who liked each matched name.
        String me = local("SELECT UserName FROM User").get(0);
        assertEquals(new HashSet<>(Arrays.asList(me, "Asha")), likedBy(1001));
        assertEquals(new HashSet<>(Arrays.asList(me, "Bo")), likedBy(1002));
    }

    /** Who liked a name of the match list, as its info button shows them. */
    static HashSet<String> likedBy(int nameId) {
        // AdditionalInfo holds JSON that Gson parses into FolderFavDesc, and the values of its
        // user list are the names shown; get(0) fails if the name has no match row.
        String info = local("SELECT f.AdditionalInfo FROM UserFavourites f JOIN UserFavCategory c ON c.FavCategoryID = f.FavCategoryID "
                + "WHERE c.Type = 'Match' AND f.NameID = ?", nameId).get(0);
        return new HashSet<>(new Gson().fromJson(info, FolderFavDesc.class).getUserList().values());
    }
}
