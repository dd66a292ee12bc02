/*
 * Checks the match list: names the user favourited that someone sharing a list with them also
 * favourited. Asha owns a list holding 1003 and 1005 that is shared with the user, and the user
 * favourites 1003 and 1004. Only 1003 is in both, and the match shows Vihaan. The liked-by sheet
 * for that name must list both the device account and Asha.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ui.FavouriteFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchListTest extends FavouritesAppTest {

    @Test
    public void theMatchListShowsTheNamesLikedWithThoseSharingAListAndWhoLikedEach() throws Exception {
        int userId = firstStart();
        int asha = otherUser("Asha");
        // The first favourite creates Asha's list and answers its folder id, which the share
        // needs; the second favourite lands in the same list by its name.
        share(asha, postFavourite(asha, "Asha picks", 1003), userId);
        postFavourite(asha, "Asha picks", 1005);
        postFavourite(userId, "All Favourite Names", 1003);
        postFavourite(userId, "All Favourite Names", 1004);

        FavouriteFragment tab = openFavouritesTab();
        // The match row is tapped only after the tab has loaded its match category.
        await(() -> tab.matchCategory != null);
        tab.matchLayout.performClick();
        MyListActivity match = Robolectric.buildActivity(MyListActivity.class, nextStarted()).setup().visible().get();
        await(() -> match.recyclerView.getChildCount() == 1);
        assertEquals("It's a Match!", match.getTitle().toString());
        assertEquals("Vihaan", text(match.recyclerView, 0, R.id.tvName));

        match.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgLike).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.likedByTitle) != null);
        screenshot(match, "match-liked-by");
        ListView likedBy = ShadowDialog.getLatestDialog().findViewById(R.id.listViewBtmSheet);
        // The device account's name is taken from the first User row of the app's database.
        String me = local("SELECT UserName FROM User").get(0);
        // The names are compared as sets because their order is not fixed; the count check below
        // rules out a third name.
        assertEquals(new HashSet<>(Arrays.asList(me, "Asha")), new HashSet<>(Arrays.asList(likedBy.getAdapter().getItem(0), likedBy.getAdapter().getItem(1))));
        assertEquals(2, likedBy.getAdapter().getCount());
        assertEquals("Vihaan " + match.getString(R.string.likeByUsers),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.likedByTitle)).getText().toString());
    }
}
