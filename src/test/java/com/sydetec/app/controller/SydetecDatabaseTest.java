/*
 * Checks the app's Room database, as the application object opens it, through its DAOs: seeded
 * names and categories, category order, name queries and the favourites tables. Every query goes
 * through off(), which hands it to a single worker thread and blocks until it completes. The
 * favourites tests insert their own list and rows for user ids 7, 8 and 9, built by favCategory
 * and favourite.
 */
package com.sydetec.app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SydetecDatabaseTest {

    /**
     * A single worker thread runs DAO calls one after another in the order they are submitted, so
     * each insert is done before the next read starts.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private SydetecDatabase database;

    @Before
    public void openAsSydetecAppDoes() {
        // The application object (SydetecApp) builds it: Room builder, the asset, the SQLCipher factory.
        database = SydetecApp.database;
    }

    @After
    public void close() {
        worker.shutdown();
    }

    /** Room refuses queries on the main thread, as the app's AsyncTasks avoid it. */
    private <T> T off(Callable<T> work) throws Exception {
        // get() blocks until the work ends and rethrows any failure wrapped in an
        // ExecutionException, so a DAO error fails the test.
        return worker.submit(work).get();
    }

    @Test
    public void seededRowsReadThroughTheDaos() throws Exception {
        List<BabyName> active = off(() -> database.getBabyNameDao().getActiveNames());
        assertTrue(active.size() >= 30);
        BabyName arjun = off(() -> database.getBabyNameDao().findById(1001));
        assertNotNull(arjun.getBabyName());
        Category hindu = off(() -> database.getCategoryDao().getByCategoryCode("h"));
        assertEquals("Hindu", hindu.getName());
    }

    @Test
    public void categoriesComeInSequenceOrder() throws Exception {
        // The argument carries % wildcards, so it matches any parent-id text containing
        // "Preferences,". Three roots come back, with Religion first and Gender third.
        List<Category> roots = off(() -> database.getCategoryDao().getByParentId("%Preferences,%"));
        assertEquals(3, roots.size());
        assertEquals("Religion", roots.get(0).getName());
        assertEquals("Gender", roots.get(2).getName());
        // Letters at indexes 0, 9 and 25 being A, J and Z means 26 letter categories in sequence
        // order under "P60,".
        List<Category> letters = off(() -> database.getCategoryDao().getByParentId("P60,"));
        assertEquals("A", letters.get(0).getName());
        assertEquals("J", letters.get(9).getName());
        assertEquals("Z", letters.get(25).getName());
    }

    @Test
    public void namesByQuery() throws Exception {
        List<BabyName> byPrefix = off(() -> database.getBabyNameDao().searchByName("Ar%"));
        assertTrue(byPrefix.size() >= 1);
        for (BabyName name : byPrefix) {
            assertTrue(name.getBabyName().startsWith("Ar"));
        }
        // The raw query binds gender 2 and the pattern "%C13,%", so only names whose category-id
        // text contains C13 come back. Each of them must then have gender 2.
        List<BabyName> girls = off(() -> database.getBabyNameDao().findByQuery(
                new SimpleSQLiteQuery("SELECT * FROM BabyName WHERE Gender = ? AND NameCategoryIDs LIKE ?", new Object[]{2, "%C13,%"})));
        assertTrue(girls.size() >= 1);
        for (BabyName name : girls) {
            assertEquals(2, name.getBabyGender());
        }
    }

    @Test
    public void favouritesAreKeptPerUserAndName() throws Exception {
        // insertCategory gives the new row id as a long, which is narrowed to int and used as the
        // list id of the favourites.
        int list = off(() -> (int) database.getUserFavCategoryDao().insertCategory(favCategory(7, "All Favourite Names", "Custom")));
        off(() -> database.getFavouritesDao().insert(favourite(list, 7, 1001)));
        off(() -> database.getFavouritesDao().insert(favourite(list, 8, 1001)));

        assertNotNull(off(() -> database.getFavouritesDao().getFavourite(list, 7, 1001)));
        // Users 7 and 8 both favour name 1001 in the same list, yet the lookup for user 7 gives
        // one row.
        assertEquals(1, off(() -> database.getFavouritesDao().getFavouritesByUserAndName(7, 1001)).size());

        off(() -> {
            // The name id comes first and the user id second, the reverse of
            // getFavouritesByUserAndName. The lambda returns null because a Callable must give a
            // value.
            database.getFavouritesDao().deleteByNameAndUserId(1001, 7);
            return null;
        });
        assertNull(off(() -> database.getFavouritesDao().getFavourite(list, 7, 1001)));
        assertNotNull("another user's favourite stays", off(() -> database.getFavouritesDao().getFavourite(list, 8, 1001)));
    }

    @Test
    public void deletingAListDeletesItsNames() throws Exception {
        int list = off(() -> (int) database.getUserFavCategoryDao().insertCategory(favCategory(9, "Shortlist", "Custom")));
        off(() -> database.getFavouritesDao().insert(favourite(list, 9, 1002)));
        off(() -> {
            // Only user 9's lists are deleted here. The empty favourites result afterwards shows
            // that the list's rows go with it.
            database.getUserFavCategoryDao().deleteByUserId(9);
            return null;
        });
        assertTrue(off(() -> database.getFavouritesDao().getFavouritesByCategory(list, 9)).isEmpty());
    }

    private static UserFavCategory favCategory(int userId, String name, String type) {
        UserFavCategory category = new UserFavCategory();
        category.setUserId(userId);
        category.setName(name);
        category.setType(type);
        category.setColor(1);
        return category;
    }

    private static UserFavourites favourite(int list, int userId, int nameId) {
        UserFavourites favourite = new UserFavourites();
        favourite.setFavCategoryID(list);
        favourite.setUserId(userId);
        favourite.setNameID(nameId);
        favourite.setCreatedOn(System.currentTimeMillis());
        return favourite;
    }
}
