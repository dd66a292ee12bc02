/*
 * Checks that favourite changes made while the server cannot be reached are queued in the session
 * and sent when the app starts again. serverReachable switches the API client between the stub
 * server and a loopback port where nothing answers. The test favourites one name while online,
 * then offline adds a second and removes the first, and finally restarts through MainActivity.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.filter.BabyNameApi;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OfflineFavouritesTest extends FavouritesAppTest {

    /** Points the app's client at the server, or at a port where nothing answers. */
    static void serverReachable(boolean reachable) throws Exception {
        if (reachable) {
            // Called only for its effect; its return value is not used.
            StubServerProcess.url();
        } else {
            System.setProperty("sydetec.server", "http://127.0.0.1:9");
            // retrofit is cleared before apiService is rebuilt from getRetrofit() below.
            SydetecApp.retrofit = null;
        }
        // apiService is rebuilt in both cases, since the app's requests go through it.
        SydetecApp.apiService = SydetecApp.getRetrofit().create(BabyNameApi.class);
    }

    @Test
    public void aFavouriteAndARemovalThatCouldNotBeSentAreSentAtTheNextStart() throws Exception {
        int userId = firstStart();
        SubCategoryActivity list = FavouriteFromListTest.openCategory(13);
        FavouriteFromListTest.clickHeart(list.nameRecyclerView, 0);
        String first = String.valueOf(((app.favourites.BabyNameAdapter) list.nameRecyclerView.getAdapter()).names.get(0).getNameId());
        String second = String.valueOf(((app.favourites.BabyNameAdapter) list.nameRecyclerView.getAdapter()).names.get(1).getNameId());
        await(() -> serverList(userId, "All Favourite Names").contains(first));

        serverReachable(false);
        // Offline, favouriting the second name lands in the offline favourites queue, and
        // unfavouriting the first lands in the offline deletions queue; the server still lists
        // only the first.
        FavouriteFromListTest.clickHeart(list.nameRecyclerView, 1);
        await(() -> SydetecApp.session.getOfflineFavourites().size() == 1);
        FavouriteFromListTest.clickHeart(list.nameRecyclerView, 0);
        await(() -> SydetecApp.session.getOfflineDeletedNames().size() == 1);
        assertEquals(Collections.singletonList(first), serverList(userId, "All Favourite Names"));

        serverReachable(true);
        // Building MainActivity acts as the next start. Both queued changes are sent, leaving the
        // server with only the second name and both queues empty.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> serverList(userId, "All Favourite Names").equals(Collections.singletonList(second)));
        assertTrue(SydetecApp.session.getOfflineFavourites().isEmpty());
        assertTrue(SydetecApp.session.getOfflineDeletedNames().isEmpty());
    }
}
