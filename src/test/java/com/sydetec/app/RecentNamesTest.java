/*
 * Uses NameDetailsTest's helpers to open names' details from the Christian category list, which
 * records them as recently viewed. It then checks the recent names screen: newest first, a row
 * opening its details, and a row's heart adding a favourite. The second test clears the static
 * homeActivity before opening the recent screen, so favouriting there must work without it.
 */
package com.sydetec.app;

import static com.sydetec.app.NameDetailsTest.CHRISTIAN;
import static com.sydetec.app.NameDetailsTest.clickRow;
import static com.sydetec.app.NameDetailsTest.find;
import static com.sydetec.app.NameDetailsTest.offMain;
import static com.sydetec.app.NameDetailsTest.openFromList;
import static com.sydetec.app.NameDetailsTest.rowNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ui.util.UIUtility;
import com.sydetec.app.model.BabyName;

/** Names whose details were viewed, under the "recent" menu item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecentNamesTest extends AppTest {

    @Test
    public void threeViewedNamesAreListedNewestFirst() throws Exception {
        Robolectric.buildActivity(HomePageActivity.class).setup();
        // Viewed in this order, so the recent list should show them reversed.
        openFromList(CHRISTIAN, "Hannah");
        openFromList(CHRISTIAN, "Sophia");
        openFromList(CHRISTIAN, "Tara");

        // Opened with no title, as a search's category opens it: its title loads without a crash in the background.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The default handler collects exceptions from any thread, so a crash while the title
        // loads in the background fails the last check instead of passing unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // The intent carries only FromPage, the category id and the parent id, with no title
        // extra.
        SubCategoryActivity list = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent().putExtra("FromPage", "CategorySelection").putExtra("CategoryID", CHRISTIAN).putExtra("ParentID", "10"))
                .setup().visible().get();
        // The title is loaded asynchronously; a non-null title means that loading finished.
        await(() -> list.getTitle() != null);
        shadowOf(list).clickMenuItem(R.id.recent_menu);
        Intent recent = nextStarted();
        assertEquals(RecentBabyNameActivity.class.getName(), recent.getComponent().getClassName());
        RecentBabyNameActivity recentNames = Robolectric.buildActivity(RecentBabyNameActivity.class, recent).setup().visible().get();
        // The list fills asynchronously, so the test waits for all three rows.
        await(() -> rowNames(recentNames.myListRecyclerView).size() == 3);
        screenshot(recentNames, "recent-names");
        assertEquals(List.of("Tara", "Sophia", "Hannah"), rowNames(recentNames.myListRecyclerView));

        // A row opens its name's details; its heart adds the name to the favourites.
        clickRow(recentNames.myListRecyclerView, "Sophia");
        assertEquals("Sophia", ((BabyName) nextStarted().getSerializableExtra("class")).getBabyName());
        // Child 2 is the third row, Hannah's; the check below builds a BabyName with only Hannah's
        // id set.
        recentNames.myListRecyclerView.getChildAt(2).findViewById(R.id.imgLike).performClick();
        String added = recentNames.getString(R.string.add_to_fav);
        // Waits until a view showing the add_to_fav text appears anywhere in the window.
        await(() -> find(recentNames.getWindow().getDecorView(), TextView.class, added) != null);
        BabyName hannah = new BabyName();
        hannah.setNameId(1048);
        // The lookup goes through offMain, keeping the read off the main thread.
        assertTrue(offMain(() -> UIUtility.isNameFavourited(hannah)));
        // No exception may have reached the handler on any thread during the test.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void aRecentNameIsFavouritedWithTheHomeScreenGone() throws Exception {
        openFromList(CHRISTIAN, "Hannah");
        // Unset, as after the app's process is recreated.
        RecentBabyNameActivity.homeActivity = null;
        // Built with no intent extras, as the screen would be reopened.
        RecentBabyNameActivity recentNames = Robolectric.buildActivity(RecentBabyNameActivity.class).setup().visible().get();
        await(() -> rowNames(recentNames.myListRecyclerView).size() == 1);
        // The single row is the only name viewed in this test.
        recentNames.myListRecyclerView.getChildAt(0).findViewById(R.id.imgLike).performClick();
        String added = recentNames.getString(R.string.add_to_fav);
        await(() -> find(recentNames.getWindow().getDecorView(), TextView.class, added) != null);
    }
}
