/*
 * Checks the SQL filter that UIUtility.buildNameQuery builds from a map of filter keys to chosen
 * categories, a gender toggle and a sort code. For each case it compares the names the method
 * returns with a hand-written query over the same seed table. Each expected list comes from seed,
 * which joins in(...) clauses with AND or OR and appends a gender clause. query runs the real
 * method, and both sides are reduced to plain name strings before comparison. Every body runs
 * inside inBackground, so database reads happen off the test thread and any assertion failure is
 * rethrown to JUnit.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.sydetec.app.AppTest;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UIUtility.buildNameQuery's rules, against the seed database: category, preference, gender, sort. */
@RunWith(RobolectricTestRunner.class)
public class BuildNameQueryTest extends AppTest {

    /**
     * Gender clause that toggle value 2 adds; it takes in codes 2 and 3 both, so names of code 3
     * appear beside those of code 2.
     */
    private static final String GIRLS = " AND Gender IN (2, 3)";

    private static Category cat(int id) {
        return SydetecApp.database.getCategoryDao().getById(id);
    }

    /**
     * Keys are the filter-page keys as strings; each call fills one key, with its categories held
     * in a set.
     */
    private static Map<String, Set<Category>> filters(String key, Category... categories) {
        Map<String, Set<Category>> map = new HashMap<>();
        map.put(key, new HashSet<>(Arrays.asList(categories)));
        return map;
    }

    private static List<String> names(List<BabyName> names) {
        List<String> list = new ArrayList<>();
        for (BabyName name : names) {
            list.add(name.getBabyName());
        }
        return list;
    }

    /**
     * Sort 0 is compared against seed's default NOCASE name order; the fourth argument is null in
     * every call here.
     */
    private static List<String> query(Map<String, Set<Category>> filters, int gender, int sort) {
        return names(UIUtility.buildNameQuery(filters, gender, sort, null));
    }

    /**
     * Runs raw SQL on Room's open helper to build the expected list; try-with-resources closes the
     * cursor.
     */
    private static List<String> seed(String where, String order) {
        List<String> names = new ArrayList<>();
        try (Cursor c = SydetecApp.database.getOpenHelper().getReadableDatabase()
                .query("SELECT Name FROM BabyName WHERE " + where + " ORDER BY " + order)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    private static List<String> seed(String where) {
        return seed(where, "Name COLLATE NOCASE");
    }

    /**
     * The C prefix and the trailing comma pin an exact id: for id 4 the pattern '%C4,%' matches a
     * stored "C4," but neither "C14," nor "C42,".
     */
    private static String in(int id) {
        return "NameCategoryIDs LIKE '%C" + id + ",%'";
    }

    /** Runs the body as the app runs the query: on a background thread, off the main one. */
    private static void inBackground(Runnable body) throws Throwable {
        // A one-element array lets the lambda hand its failure out; join happens before the array
        // is read, so the write is visible.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (failure[0] != null) {
            // Rethrown on the test thread, because an error left in the worker thread would not
            // fail the test.
            throw failure[0];
        }
    }

    @Test
    public void categoriesUnderOneKeyWidenAndKeysNarrow() throws Throwable {
        inBackground(() -> {
            // Key 40 differs from category 42, so category 42 alone is required, plus the girls
            // clause.
            assertEquals(seed(in(42) + GIRLS), query(filters("40", cat(42)), 2, 0));
            // The opened category itself (key = its own id) is required, its chosen children widen.
            Map<String, Set<Category>> divine = filters("31", cat(31), cat(33));
            assertEquals(seed(in(31) + " AND " + in(33) + GIRLS), query(divine, 2, 0));
            // The caller's set still holds both categories afterwards, so building the query
            // leaves the filter map as it was.
            assertEquals(2, divine.get("31").size());
            // Two chosen children under one key become one parenthesised OR group, ANDed with the
            // opened category.
            assertEquals(seed(in(31) + " AND (" + in(33) + " OR " + in(34) + ")" + GIRLS),
                    query(filters("31", cat(31), cat(33), cat(34)), 2, 0));
            Map<String, Set<Category>> twoKeys = filters("40", cat(42));
            // A second key adds a separate clause joined by AND, so each extra key narrows the
            // result.
            twoKeys.put("11", new HashSet<>(Collections.singletonList(cat(20))));
            assertEquals(seed(in(42) + " AND " + in(20) + GIRLS), query(twoKeys, 2, 0));
        });
    }

    @Test
    public void preferencesApplyUnlessAFilterPicksAReligion() throws Throwable {
        inBackground(() -> {
            // Session preferences: the single religion is ANDed, and the two regions form one OR
            // group.
            SydetecApp.session.setReligions(Collections.singletonList(14));
            SydetecApp.session.setRegions(Arrays.asList(20, 24));
            assertEquals(seed(in(42) + " AND " + in(14) + " AND (" + in(20) + " OR " + in(24) + ")" + GIRLS),
                    query(filters("40", cat(42)), 2, 0));
            // A religion picked on the filter page (a sub-religion) replaces the religion preference.
            Category hindu = null;
            // Looks up category 13 in the list the filter page shows for key P10.
            for (Category religion : UIUtility.getCategories(true, "P10")) {
                if (religion.getCategoryID() == 13) {
                    hindu = religion;
                }
            }
            // The religion preference 14 is dropped while the region group stays.
            assertEquals(seed(in(13) + " AND (" + in(20) + " OR " + in(24) + ")" + GIRLS), query(filters("10", hindu), 2, 0));
        });
    }

    @Test
    public void genderTakesTheToggleElseThePreference() throws Throwable {
        inBackground(() -> {
            // Toggle 1 adds Gender IN (1, 3), mirroring the girls clause.
            assertEquals(seed(in(45) + " AND Gender IN (1, 3)"), query(filters("41", cat(45)), 1, 0));
            assertEquals(seed(in(45) + GIRLS), query(filters("41", cat(45)), 2, 0));
            SydetecApp.session.setGenders(Collections.singletonList(27));
            // With toggle 0, the gender preference, category 27, is matched like any other
            // category, and no Gender IN clause is added.
            assertEquals(seed(in(45) + " AND " + in(27)), query(filters("41", cat(45)), 0, 0));
        });
    }

    @Test
    public void sortsMostPopularFirstOrShortestFirst() throws Throwable {
        inBackground(() -> {
            // Sort 1 orders by Popularity DESC.
            assertEquals(seed(in(45) + GIRLS, "Popularity DESC"), query(filters("41", cat(45)), 2, 1));
            List<Integer> lengths = new ArrayList<>();
            // Sort 2 is checked by length only. Names of equal length may come in any order, so
            // the list is compared with a sorted copy of itself, and its size with the seed count
            // so that no name is lost.
            for (BabyName name : UIUtility.buildNameQuery(filters("40", cat(42)), 2, 2, null)) {
                lengths.add(name.getLength());
            }
            List<Integer> sorted = new ArrayList<>(lengths);
            Collections.sort(sorted);
            assertEquals(sorted, lengths);
            assertEquals(seed(in(42) + GIRLS).size(), lengths.size());
        });
    }
}
