/*
 * Drives SubCategoryActivity, the name list, through Robolectric with native graphics on a fixed
 * 360x640dp xhdpi screen, and compares what it shows with queries run straight on the app's seed
 * database. seed builds each expected list with the same category-code LIKE tests and ordering.
 * shown reads the adapter's names, and reloaded waits until the activity swaps in a new adapter,
 * which marks the end of a load. Sort and filter changes go through the real FilterActivity via
 * inFilters, which stops the list, runs that screen and then brings the list back. Screenshots go
 * to target/screens.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.sydetec.app.model.BabyName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.favourites.BabyNameAdapter;
import app.ui.util.BadgeCountDrawable;

/** Browsing names: a category's list, its chips and gender toggle, sort, filters, share, favourites. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseNamesTest extends AppTest {

    /** "Divine Names" (31) as its carousel page opens it. */
    private static Intent divineNames() {
        // Extras in the form SubCategoryActivity reads: CategoryID as an int and ParentID as its
        // string form.
        Intent intent = new Intent(SydetecApp.appContext, SubCategoryActivity.class);
        intent.putExtra("CategoryID", 31);
        intent.putExtra("ParentID", "31");
        intent.putExtra("FromPage", "CategorySelection");
        intent.putExtra("title", "Divine Names");
        return intent;
    }

    /** Names of the seed database matching the condition, in the list's order. */
    private static List<String> seed(String where, String order) {
        List<String> names = new ArrayList<>();
        // The where and order arguments become part of the SQL text exactly as given, so callers
        // write them as SQL; try-with-resources closes the cursor.
        try (Cursor c = SydetecApp.database.getOpenHelper().getReadableDatabase()
                .query("SELECT Name FROM BabyName WHERE " + where + " ORDER BY " + order)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    private static List<String> seed(String where) {
        // The default order is case-insensitive by name, so a name in lower case sorts among the
        // others instead of after every capitalised one.
        return seed(where, "Name COLLATE NOCASE");
    }

    /** The names a list shows, in order. */
    static List<String> shown(SubCategoryActivity list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's own names field, so the check sees the whole loaded list, not only
        // the rows laid out on screen.
        for (BabyName name : ((BabyNameAdapter) list.nameRecyclerView.getAdapter()).names) {
            names.add(name.getBabyName());
        }
        return names;
    }

    /** Waits until the list shows a new load of names, after the given adapter. */
    private static List<String> reloaded(SubCategoryActivity list, RecyclerView.Adapter<?> before) {
        // A load installs a new adapter object, so waiting for one other than before skips the
        // stale list. before must be captured ahead of the click; taken afterwards, it could
        // already be the new adapter, and the wait would then time out.
        await(() -> list.nameRecyclerView.getAdapter() != null && list.nameRecyclerView.getAdapter() != before);
        return shown(list);
    }

    /**
     * The same depth-first search as AccountSupport.find, which this class cannot inherit because
     * it extends AppTest. It returns the first TextView whose text equals exactly, or null, so
     * callers that click need the text to be present.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View awaitText(View root, String text) {
        View[] found = new View[1];
        // Searches again on each looper pass, because the view may appear only after a load.
        await(() -> (found[0] = withText(root, text)) != null);
        return found[0];
    }

    private static void snap(android.app.Activity activity, String name) {
        // Turns the checked exception into an AssertionError so this can run inside the Consumer
        // passed to inFilters.
        try {
            screenshot(activity, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static ActivityController<SubCategoryActivity> open(Intent intent) {
        // setup runs create, start and resume, and visible attaches the window so layout and
        // drawing happen. The first non-null adapter means the first load has finished.
        ActivityController<SubCategoryActivity> controller = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().visible();
        await(() -> controller.get().nameRecyclerView.getAdapter() != null);
        return controller;
    }

    /** The filter screen the list's filter menu opens; back on the list once the block has run. */
    private static void inFilters(ActivityController<SubCategoryActivity> list, java.util.function.Consumer<FilterActivity> block) {
        // The app only records the FilterActivity intent under Robolectric, so the test builds
        // that activity itself from the recorded intent.
        shadowOf(list.get()).clickMenuItem(R.id.ic_filter_menu_count_group);
        Intent next = nextStarted();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        // The list is paused and stopped while the filter screen is in front, and restarted and
        // resumed afterwards; callers then wait for the new adapter that follows.
        list.pause().stop();
        ActivityController<FilterActivity> filters = Robolectric.buildActivity(FilterActivity.class, next).setup().visible();
        // filterCategoryAdapter is set once the filter screen has loaded its categories, so the
        // block can find them.
        await(() -> filters.get().filterCategoryAdapter != null);
        block.accept(filters.get());
        // The block must leave the filter screen, by Apply or by back, or this fails.
        assertTrue(filters.get().isFinishing());
        filters.pause().stop().destroy();
        list.restart().resume();
    }

    @Test
    public void aCarouselTileOpensItsNamesWithThePreferences() throws Exception {
        // A religion preference of 13 adds the C13 code test to the expected query below.
        SydetecApp.session.setReligions(Arrays.asList(13));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().visible().get();
        // Moves to the second carousel page (index 1) once one exists and taps its tile.
        await(() -> home.homeTab.carousel.getPageCount() > 1);
        home.homeTab.carousel.setCurrentItem(1);
        home.homeTab.carousel.findViewById(R.id.linearLayout).performClick();
        Intent next = nextStarted();
        assertEquals(SubCategoryActivity.class.getName(), next.getComponent().getClassName());
        SubCategoryActivity list = Robolectric.buildActivity(SubCategoryActivity.class, next).setup().visible().get();
        // The two chips of Divine Names must be in place as well as the names.
        await(() -> list.nameRecyclerView.getAdapter() != null && list.chipGroup.getChildCount() == 2);

        // Divine Names for a girl (girls and unisex), Hindu by the preference.
        List<String> expected = seed("NameCategoryIDs LIKE '%C31,%' AND NameCategoryIDs LIKE '%C13,%' AND Gender IN (2, 3)");
        // Pins the seed data, so a change there fails on this line rather than on the comparison
        // below.
        assertEquals(Arrays.asList("Aditi", "Amrit", "Isha", "Lakshmi", "Saanvi", "Simran"), expected);
        assertEquals(expected, shown(list));
        // With the six names above, the subtitle reads "6 names found".
        assertEquals(expected.size() + " names found", list.subTextView.getText().toString());
        assertEquals("Divine Names", list.getTitle().toString());
        assertEquals("Gods and Goddesses", ((Chip) list.chipGroup.getChildAt(0)).getText().toString());

        // The help text of the category.
        await(() -> list.findViewById(R.id.imgCategoryInfo).getVisibility() == View.VISIBLE);
        // Keeps whatever dialog is latest before the tap; a different latest dialog afterwards is
        // the help dialog.
        android.app.AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        list.findViewById(R.id.imgCategoryInfo).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != progress);
        assertEquals("Names taken from gods, goddesses and sacred texts",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // The A-Z index: its letter S leads to Saanvi.
        BabyNameAdapter adapter = (BabyNameAdapter) list.nameRecyclerView.getAdapter();
        // The adapter maps section "S" to the first S name. In the expected list (Aditi, Amrit,
        // Isha, Lakshmi, Saanvi, Simran) that is Saanvi, at position 4.
        int s = Arrays.asList(adapter.getSections()).indexOf("S");
        assertEquals(expected.indexOf("Saanvi"), adapter.getPositionForSection(s));
        screenshot(list, "browse-divine-names");
    }

    @Test
    public void chipsNarrowAndWidenTheListAndTheToggleSwitchesGender() throws Exception {
        SubCategoryActivity list = open(divineNames()).get();
        await(() -> list.chipGroup.getChildCount() == 2);
        // Gender 2 or 3 means girls and unisex; boys are 1 or 3, as used below.
        String girls = "NameCategoryIDs LIKE '%C31,%' AND Gender IN (2, 3)";

        RecyclerView.Adapter<?> before = list.nameRecyclerView.getAdapter();
        list.chipGroup.getChildAt(0).performClick();
        assertEquals(seed(girls + " AND NameCategoryIDs LIKE '%C33,%'"), reloaded(list, before));

        before = list.nameRecyclerView.getAdapter();
        list.chipGroup.getChildAt(1).performClick();
        List<String> both = seed(girls + " AND (NameCategoryIDs LIKE '%C33,%' OR NameCategoryIDs LIKE '%C34,%')");
        assertEquals(both, reloaded(list, before));
        assertTrue(both.size() > seed(girls + " AND NameCategoryIDs LIKE '%C33,%'").size());

        before = list.nameRecyclerView.getAdapter();
        // The boys toggle changes only the gender test; both chips stay selected.
        list.findViewById(R.id.buttonGenderBoys).performClick();
        assertEquals(seed("NameCategoryIDs LIKE '%C31,%' AND Gender IN (1, 3)"
                + " AND (NameCategoryIDs LIKE '%C33,%' OR NameCategoryIDs LIKE '%C34,%')"), reloaded(list, before));
        assertTrue(((android.widget.CompoundButton) list.findViewById(R.id.buttonGenderBoys)).isChecked());
        assertTrue(!((android.widget.CompoundButton) list.findViewById(R.id.buttonGenderGirls)).isChecked());
        screenshot(list, "browse-chips-boys");
    }

    @Test
    public void theSortOrdersByPopularityMostPopularFirstOrByLength() throws Exception {
        ActivityController<SubCategoryActivity> list = open(divineNames());
        String girls = "NameCategoryIDs LIKE '%C31,%' AND Gender IN (2, 3)";

        RecyclerView.Adapter<?> before = list.get().nameRecyclerView.getAdapter();
        inFilters(list, filters -> {
            // Popularity sorting must give the seed's Popularity DESC order exactly.
            filters.findViewById(R.id.tbSortPopularity).performClick();
            withText(filters.getWindow().getDecorView(), "Apply").performClick();
        });
        assertEquals(seed(girls, "Popularity DESC"), reloaded(list.get(), before));

        before = list.get().nameRecyclerView.getAdapter();
        inFilters(list, filters -> {
            // Only checks that getLength never decreases and that the count matches, so names of
            // equal length may come in any order.
            filters.findViewById(R.id.tbSortLength).performClick();
            withText(filters.getWindow().getDecorView(), "Apply").performClick();
        });
        reloaded(list.get(), before);
        List<Integer> lengths = new ArrayList<>();
        for (BabyName name : ((BabyNameAdapter) list.get().nameRecyclerView.getAdapter()).names) {
            lengths.add(name.getLength());
        }
        List<Integer> sorted = new ArrayList<>(lengths);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, lengths);
        assertEquals(seed(girls).size(), lengths.size());
    }

    @Test
    public void aFilterNarrowsTheListCountsOnTheBadgeAndItsChipRemovesIt() throws Exception {
        ActivityController<SubCategoryActivity> list = open(divineNames());
        String girls = "NameCategoryIDs LIKE '%C31,%' AND Gender IN (2, 3)";

        RecyclerView.Adapter<?> before = list.get().nameRecyclerView.getAdapter();
        inFilters(list, filters -> {
            // Climbs from the "Region" text to the RecyclerView's direct child, the row view that
            // takes the click.
            View root = filters.getWindow().getDecorView();
            View region = awaitText(root, "Region");
            while (!(region.getParent() instanceof RecyclerView)) {
                region = (View) region.getParent();
            }
            region.performClick();
            // The picked option must also show as a chip in the applied-filters group before
            // Apply.
            awaitText(root, "North India").performClick();
            assertNotNull(withText(filters.appliedFiltersGroup, "North India"));
            snap(filters, "browse-filters");
            withText(root, "Apply").performClick();
        });
        // North India is category code C20 in the seed.
        assertEquals(seed(girls + " AND NameCategoryIDs LIKE '%C20,%'"), reloaded(list.get(), before));
        // The count sits in a BadgeCountDrawable layer of the filter icon's LayerDrawable; only
        // its last character, 2, is checked.
        BadgeCountDrawable badge = (BadgeCountDrawable) ((android.graphics.drawable.LayerDrawable) list.get().optionsMenu
                .findItem(R.id.ic_filter_menu_count_group).getIcon()).findDrawableByLayerId(R.id.ic_filter_count);
        assertTrue(badge.badgeText, badge.badgeText.endsWith("2"));

        before = list.get().nameRecyclerView.getAdapter();
        inFilters(list, filters -> {
            Chip chip = (Chip) awaitText(filters.appliedFiltersGroup, "North India");
            // Closing the chip and then going back, without Apply, must still bring the unfiltered
            // list back.
            chip.performCloseIconClick();
            assertEquals(null, withText(filters.appliedFiltersGroup, "North India"));
            filters.onBackPressed();
        });
        assertEquals(seed(girls), reloaded(list.get(), before));
    }

    @Test
    public void shareSendsTheFilteredListAsALink() throws Exception {
        SubCategoryActivity list = open(divineNames()).get();
        // Sharing starts a chooser that wraps a send intent whose text carries the link.
        shadowOf(list).clickMenuItem(R.id.ic_filter_menu_share_list);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://share.example/shareFilteredNames/"));
        // Adding 19 skips "shareFilteredNames/" itself (18 letters and the slash); the rest is
        // URI-decoded before the check.
        String filters = android.net.Uri.decode(text.substring(text.indexOf("shareFilteredNames/") + 19));
        assertTrue(filters, filters.contains("\"31\"") && filters.contains("Divine Names"));
    }

    @Test
    public void theLikeCountOpensTheFavouritesTab() throws Exception {
        SubCategoryActivity list = open(divineNames()).get();
        // The like count opens HomePageActivity, whose static bottomNavigation must select
        // favourites and load FavouriteFragment into home_container.
        shadowOf(list).clickMenuItem(R.id.ic_like_menu_count_group);
        Intent next = nextStarted();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().visible().get();
        assertEquals(R.id.navigation_favourites, HomePageActivity.bottomNavigation.getSelectedItemId());
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof app.ui.FavouriteFragment);
    }
}
