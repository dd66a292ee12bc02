/*
 * These Robolectric tests cover the bottom sheet of a list tile on the favourites tab. Each test
 * starts the app for a user, posts favourites to the server, downloads them and opens the tab.
 * openSheet then taps a tile's more button and takes the sheet as the newest dialog. The first
 * test drives share, CSV and PDF export, and removal; the second checks that removing one list
 * keeps a shared name in another list, both locally and on the server.
 */
package app.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sydetec.app.FavouritesAppTest;
import com.sydetec.app.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ui.FavouriteFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ListMenuTest extends FavouritesAppTest {

    /** The list's bottom sheet, opened from the more button of its tile. */
    static Dialog openSheet(FavouriteFragment tab, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers first await the tile's text before opening its sheet.
        tab.myListRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_more_iv).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSheetSharesALinkExportsAndRemovesTheListWithItsNamesHereAndOnTheServer() throws Exception {
        int userId = firstStart();
        // The folder id is kept because the shared link must end in the encoded "userId/folderId"
        // pair.
        int folderId = postFavourite(userId, "Boys", 1003);
        downloadFavourites();
        FavouriteFragment tab = openFavouritesTab();
        // Position 1 is the Boys tile; position 0 is a list whose sheet has no remove row, as
        // checked below.
        await(() -> "Boys".equals(text(tab.myListRecyclerView, 1, R.id.list_name_tv)));

        openSheet(tab, 1).findViewById(R.id.bottomSheet_share_textView).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Uri.encode also escapes the slash, so user 7 and folder 12 must end the text as "7%2F12"
        // after the newline.
        assertTrue(text, text.endsWith("\nhttps://share.example/shareFav/" + Uri.encode(userId + "/" + folderId)));

        // CSV and PDF start their export (the issue "Export" makes the files).
        openSheet(tab, 1).findViewById(R.id.bottomSheet_export_csv).performClick();
        // Only the progress dialog's appearance is checked. Dismissing it lets the next openSheet
        // find the new sheet as the newest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ShadowDialog.getLatestDialog().dismiss();
        openSheet(tab, 1).findViewById(R.id.bottomSheet_export_pdf).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The first list has no edit and no remove.
        Dialog first = openSheet(tab, 0);
        // On the first tile the remove row is still in the sheet but hidden.
        assertEquals(View.GONE, first.findViewById(R.id.bottomSheet_remove_textView).getVisibility());
        first.dismiss();

        openSheet(tab, 1).findViewById(R.id.bottomSheet_remove_textView).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal must reach both sides: the server list for Boys empties and the local
        // UserFavCategory row named Boys is deleted.
        await(() -> serverList(userId, "Boys").isEmpty() && local("SELECT Name FROM UserFavCategory WHERE Name = 'Boys'").isEmpty());
        assertEquals(Collections.emptyList(), localList("Boys"));
        // After removal one tile fewer is left, two items in all.
        assertEquals(2, tab.myListRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void removingAListKeepsItsNamesInTheOtherLists() throws Exception {
        int userId = firstStart();
        postFavourite(userId, "Boys", 1003);
        postFavourite(userId, "Twins", 1003);
        downloadFavourites();
        FavouriteFragment tab = openFavouritesTab();
        await(() -> "Boys".equals(text(tab.myListRecyclerView, 1, R.id.list_name_tv)));

        openSheet(tab, 1).findViewById(R.id.bottomSheet_remove_textView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the local deletion is awaited. settle() comes before the other list and the server
        // are read, and those checks are not awaited.
        await(() -> local("SELECT Name FROM UserFavCategory WHERE Name = 'Boys'").isEmpty());
        settle();
        // Name 1003 was in both lists, so it must survive in Twins locally and on the server while
        // Boys ends empty there.
        assertEquals(Collections.singletonList("1003"), localList("Twins"));
        assertEquals(Collections.singletonList("1003"), serverList(userId, "Twins"));
        assertEquals(Collections.emptyList(), serverList(userId, "Boys"));
    }
}
