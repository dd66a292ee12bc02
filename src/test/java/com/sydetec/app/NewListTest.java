/*
 * Takes one custom favourites list through creation and editing, starting from the favourites tab
 * that FavouritesAppTest opens after a first start. The list is created from the add tile, checked
 * in the local UserFavCategory table, then renamed and recoloured from its row's bottom sheet. The
 * tab's row text is followed after each step.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Collections;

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
public class NewListTest extends FavouritesAppTest {

    @Test
    public void aListIsCreatedFromTheAddTileAndRenamedAndRecolouredFromItsSheet() throws Exception {
        firstStart();
        FavouriteFragment tab = openFavouritesTab();
        // The tab must show two rows first; position 1 is clicked as the add tile.
        await(() -> tab.myListRecyclerView.getChildCount() == 2);
        tab.myListRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewListActivity create = Robolectric.buildActivity(NewListActivity.class, nextStarted()).setup().visible().get();
        assertEquals("New list", create.getTitle().toString());
        create.folderNameEditText.setText("Boys");
        create.colorThreeRadio.setChecked(true);
        shadowOf(create).clickMenuItem(R.id.menuAdd);
        await(create::isFinishing);
        // The query joins name, type and colour id into one string, so one row "Boys/Custom/3"
        // checks all three: the third colour radio gives ColorID 3.
        assertEquals(Collections.singletonList("Boys/Custom/3"), local("SELECT Name || '/' || Type || '/' || ColorID FROM UserFavCategory WHERE Name = 'Boys'"));

        // Pausing and resuming the home activity makes the tab reload, after which the new list
        // sits at position 1.
        home.pause().resume();
        settle();
        await(() -> "Boys".equals(text(tab.myListRecyclerView, 1, R.id.list_name_tv)));
        tab.myListRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_more_iv).performClick();
        // The more icon opens a bottom sheet dialog, and its edit entry starts the editor with the
        // list's current values.
        ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheet_edit_textView).performClick();
        Intent edit = nextStarted();
        NewListActivity editor = Robolectric.buildActivity(NewListActivity.class, edit).setup().visible().get();
        assertEquals("Edit list", editor.getTitle().toString());
        assertEquals("Boys", editor.folderNameEditText.getText().toString());
        editor.folderNameEditText.setText("Boy names");
        editor.colorFourRadio.setChecked(true);
        shadowOf(editor).clickMenuItem(R.id.menuSave);
        await(editor::isFinishing);
        // Filtering to Custom lists other than the default one shows the rename replaced the row
        // rather than adding one: a single row with the new name and colour 4.
        assertEquals(Collections.singletonList("Boy names/Custom/4"), local("SELECT Name || '/' || Type || '/' || ColorID FROM UserFavCategory WHERE Type = 'Custom' AND Name <> 'All Favourite Names'"));
        await(() -> "Boy names".equals(text(tab.myListRecyclerView, 1, R.id.list_name_tv)));
        screenshot(tab.getActivity(), "list-renamed");
    }
}
