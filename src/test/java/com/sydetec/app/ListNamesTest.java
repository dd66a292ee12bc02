/*
 * Checks that a list of favourites posted to the server, once downloaded, opens from the
 * favourites tab and shows its names. The names must appear both on the list screen and on the
 * favourite names screen started with the same extras.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.Arrays;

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
public class ListNamesTest extends FavouritesAppTest {

    @Test
    public void aListOpenedFromTheFavouritesTabShowsItsNames() throws Exception {
        int userId = firstStart();
        // Two names go into the list named Boys; they are expected back as Vihaan and Vivaan, in
        // that order, on both screens.
        postFavourite(userId, "Boys", 1004);
        postFavourite(userId, "Boys", 1003);
        downloadFavourites();

        FavouriteFragment tab = openFavouritesTab();
        // Row 1 is where Boys is expected; the wait also covers layout, since text answers null
        // for a row that is not yet laid out.
        await(() -> "Boys".equals(text(tab.myListRecyclerView, 1, R.id.list_name_tv)));
        tab.myListRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = nextStarted();
        MyListActivity myList = Robolectric.buildActivity(MyListActivity.class, opened).setup().visible().get();
        await(() -> myList.recyclerView.getChildCount() == 2);
        screenshot(myList, "my-list");
        assertEquals("Boys", myList.getTitle().toString());
        assertEquals(Arrays.asList("Vihaan", "Vivaan"),
                Arrays.asList(text(myList.recyclerView, 0, R.id.tvName), text(myList.recyclerView, 1, R.id.tvName)));

        // The intent MyListActivity was started with is reused with only its class changed, so
        // both screens get the same list extras.
        FavouriteBabyNamesActivity names = Robolectric.buildActivity(FavouriteBabyNamesActivity.class,
                new Intent(opened).setClass(myList, FavouriteBabyNamesActivity.class)).setup().visible().get();
        await(() -> names.itsMatchRV.getChildCount() == 2);
        assertEquals("Boys", names.getTitle().toString());
        assertEquals(Arrays.asList("Vihaan", "Vivaan"),
                Arrays.asList(text(names.itsMatchRV, 0, R.id.tvName), text(names.itsMatchRV, 1, R.id.tvName)));
    }
}
