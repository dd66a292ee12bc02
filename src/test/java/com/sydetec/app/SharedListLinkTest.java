/*
 * Tests the links the app shares and opens. A favourites-list link opened through MainActivity
 * must record the list on the server as shared with the signed-in user, copy its names to the
 * device and show it in the favourites tab, and a name liked there is stored for the owner's
 * folder. A name-list link must reopen SubCategoryActivity with the same names. Each test starts
 * the launcher with an ACTION_VIEW intent and follows the chain by building each next started
 * intent in turn, since Robolectric only records started activities.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ui.FavouriteFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SharedListLinkTest extends FavouritesAppTest {

    @Test
    public void aSharedListsLinkBringsItsNamesInAndANameChosenThereIsMarkedForItsOwner() throws Exception {
        // The signed-in user's id, used to check which server rows were made for this user.
        int userId = firstStart();
        int asha = otherUser("Asha");
        // Both names go into the same folder name; only the first call's folder id is kept, and
        // the link is built from it.
        int folderId = postFavourite(asha, "Asha picks", 1003);
        postFavourite(asha, "Asha picks", 1004);

        // The link as ShareFavoriteClickListener makes it, opened with the app.
        Uri link = Uri.parse("https://share.example/shareFav/" + Uri.encode(asha + "/" + folderId));
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        Intent start = nextStarted();
        assertEquals(HomePageActivity.class.getName(), start.getComponent().getClassName());
        home = Robolectric.buildActivity(HomePageActivity.class, start).setup().visible();
        // The static favouriteScreen is checked for null first because the wait may begin before
        // the tab exists; one child means the one incoming list.
        await(() -> HomePageActivity.favouriteScreen != null && HomePageActivity.favouriteScreen.sharedRecyclerView.getChildCount() == 1);
        FavouriteFragment tab = HomePageActivity.favouriteScreen;
        screenshot(home.get(), "shared-list-link");
        // The server must record the folder as shared with this user by its owner, and the device
        // must hold both names under the list's name.
        assertEquals(Collections.singletonList(String.valueOf(asha)),
                server("SELECT CreatedByUserId FROM SharedFolder WHERE FolderId = ? AND SharedWithUserId = ?", folderId, userId));
        assertEquals(Arrays.asList("1003", "1004"), localList("Asha picks"));
        assertEquals("Asha picks", text(tab.sharedRecyclerView, 0, R.id.tvName));

        // Choosing a name in the shared list marks it for Asha.
        tab.sharedRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the shared list row starts MyListActivity; building it from that intent shows
        // the list's two names.
        MyListActivity shared = Robolectric.buildActivity(MyListActivity.class, nextStarted()).setup().visible().get();
        await(() -> shared.recyclerView.getChildCount() == 2);
        // Liking the second row, name 1004, should add a FavName row for this user in the owner's
        // folder; the exact check after the wait shows it is the only one.
        shared.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgLike).performClick();
        await(() -> !server("SELECT NameId FROM FavName WHERE FolderId = ? AND UserId = ?", folderId, userId).isEmpty());
        assertEquals(Collections.singletonList("1004"), server("SELECT NameId FROM FavName WHERE FolderId = ? AND UserId = ?", folderId, userId));
    }

    @Test
    public void anEmptySharedListsLinkClosesTheWaitDialog() throws Exception {
        int userId = firstStart();
        int ravi = otherUser("Ravi");
        // Neither the list nor the user has a name yet, so the server has no favourites to answer.
        int folderId = postFavourite(ravi, "Ravi picks", 0);
        Uri link = Uri.parse("https://share.example/shareFav/" + Uri.encode(ravi + "/" + folderId));
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        home = Robolectric.buildActivity(HomePageActivity.class, nextStarted()).setup().visible();
        // Once the server records the share, settle runs before checking that the favourites tab's
        // wait dialog has closed.
        await(() -> !server("SELECT FolderId FROM SharedFolder WHERE FolderId = ? AND SharedWithUserId = ?", folderId, userId).isEmpty());
        settle();
        assertFalse(HomePageActivity.favouriteScreen.progressDialog.isShowing());
    }

    @Test
    public void aSharedFilteredListsLinkOpensTheNameListWithTheSameNames() throws Exception {
        firstStart();
        SubCategoryActivity list = FavouriteFromListTest.openCategory(31);
        // A chip of the list adds a second filter to the category's own.
        await(() -> list.chipGroup.getChildCount() == 2);
        Object before = list.nameRecyclerView.getAdapter();
        list.chipGroup.getChildAt(0).performClick();
        await(() -> list.nameRecyclerView.getAdapter() != before);
        SubCategoryActivity shared = sharedAndOpened(list);
        // BrowseNamesTest.shown lists the names a screen displays, so equal lists mean the link
        // carried the chip filter as well as the category.
        assertEquals(BrowseNamesTest.shown(list), BrowseNamesTest.shown(shared));
    }

    /** A list without filters, as the trending names' "more" opens it, shares a link that opens the name list too. */
    @Test
    public void anUnfilteredListsLinkOpensTheNameList() throws Exception {
        firstStart();
        SubCategoryActivity list = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent(SydetecApp.appContext, SubCategoryActivity.class).putExtra("FromPage", "TrendingNames")).setup().get();
        await(() -> list.nameRecyclerView.getAdapter() != null);
        sharedAndOpened(list);
    }

    /** The list's link, as its share menu makes it, opened with the app: the name list it opens, with its names shown. */
    private static SubCategoryActivity sharedAndOpened(SubCategoryActivity list) {
        shadowOf(list).clickMenuItem(R.id.ic_filter_menu_share_list);
        // The share menu starts a chooser whose wrapped intent holds the message in EXTRA_TEXT.
        String text = ((Intent) nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);

        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.indexOf("https://"))))).setup();
        Robolectric.buildActivity(HomePageActivity.class, nextStarted()).setup();
        Intent opened = nextStarted();
        // The name list's intent must carry FromPage "HomePageDeepLink", and SubCategoryActivity
        // is built from that intent.
        assertEquals("HomePageDeepLink", opened.getStringExtra("FromPage"));
        SubCategoryActivity shared = Robolectric.buildActivity(SubCategoryActivity.class, opened).setup().get();
        await(() -> shared.nameRecyclerView.getAdapter() != null);
        return shared;
    }
}
