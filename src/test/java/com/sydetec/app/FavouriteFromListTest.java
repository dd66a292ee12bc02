/*
 * Follows a name's heart in a category list for a user set up by firstStart. With a single list,
 * the name goes straight into "All Favourite Names", and tapping the heart again takes it out.
 * Once a second list exists, the heart opens a picker. Each step is checked with serverList and
 * localList, and the test waits on the server first because the app calls it in the background.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.favourites.BabyNameAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavouriteFromListTest extends FavouritesAppTest {

    /** A category's name list, as a carousel page opens it. */
    static SubCategoryActivity openCategory(int categoryId) {
        // The title is always "Hindu", whatever the id; ParentID is the id's string form.
        Intent intent = new Intent(SydetecApp.appContext, SubCategoryActivity.class)
                .putExtra("CategoryID", categoryId).putExtra("ParentID", String.valueOf(categoryId))
                .putExtra("FromPage", "CategorySelection").putExtra("title", "Hindu");
        SubCategoryActivity activity = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().visible().get();
        // Waits for laid-out rows as well as the adapter, because clickHeart needs a view holder
        // at the position.
        await(() -> activity.nameRecyclerView.getAdapter() != null && activity.nameRecyclerView.getChildCount() > 0);
        return activity;
    }

    static void clickHeart(RecyclerView names, int position) {
        // The view holder is null unless the row is laid out, so the position must be on screen.
        View row = names.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(R.id.imgLike).performClick();
    }

    @Test
    public void aNameFavouritedFromAListIsInItsListHereAndOnTheServerAndGoesFromBothWhenRemoved() throws Exception {
        int userId = firstStart();
        // The home screen stays shown beneath, its hearts redrawn as the list's change.
        Robolectric.buildActivity(HomePageActivity.class).setup().visible();
        SubCategoryActivity list = openCategory(13);
        // A string, to compare with the string lists that serverList and localList return.
        String nameId = String.valueOf(((BabyNameAdapter) list.nameRecyclerView.getAdapter()).names.get(0).getNameId());

        // One list of the user's own: the name goes to "All Favourite Names" without a question.
        clickHeart(list.nameRecyclerView, 0);
        // Waits on the server because the save is asynchronous; the local list is then checked
        // directly.
        await(() -> serverList(userId, "All Favourite Names").contains(nameId));
        assertEquals(Collections.singletonList(nameId), localList("All Favourite Names"));
        screenshot(list, "favourite-from-list");

        // Its heart again removes it, here and on the server.
        clickHeart(list.nameRecyclerView, 0);
        await(() -> serverList(userId, "All Favourite Names").isEmpty());
        assertTrue(localList("All Favourite Names").isEmpty());
        // Drawables loaded from the same resource share one ConstantState, so this detects the
        // outlined heart; the wait lets the row rebind.
        Drawable.ConstantState empty = list.getResources().getDrawable(R.drawable.ic_fav_outlined).getConstantState();
        await(() -> empty.equals(list.nameRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgLike).getBackground().getConstantState()));

        // Several lists: the picker asks which; its "add new list" opens the new-list screen.
        NewListActivity editor = Robolectric.buildActivity(NewListActivity.class,
                new Intent(list, NewListActivity.class).putExtra("val", true)).setup().get();
        // Creating "Short list" makes two lists, so the next heart tap opens the picker instead of
        // saving straight away.
        editor.folderNameEditText.setText("Short list");
        shadowOf(editor).clickMenuItem(R.id.menuAdd);
        await(editor::isFinishing);
        clickHeart(list.nameRecyclerView, 0);
        AlertDialog chooser = (AlertDialog) awaitDialog();
        RecyclerView lists = chooser.findViewById(R.id.favCategoryRV);
        // Ticks the second list in the picker; tapping "add new list" starts NewListActivity, yet
        // the picker stays, so OK can still be pressed. The name then ends up in both lists, on
        // the server and locally.
        await(() -> lists.getChildCount() == 2);
        lists.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cat_dia_checkBox).performClick();
        chooser.findViewById(R.id.addNewListTV).performClick();
        assertEquals(NewListActivity.class.getName(), nextStarted().getComponent().getClassName());
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> serverList(userId, "Short list").contains(nameId) && serverList(userId, "All Favourite Names").contains(nameId));
        assertEquals(Collections.singletonList(nameId), localList("Short list"));
        assertEquals(Collections.singletonList(nameId), localList("All Favourite Names"));
    }

    /** The dialog the app shows next, waited for. */
    static Dialog awaitDialog() {
        // Captured first, so a dialog that was already showing is not returned.
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
