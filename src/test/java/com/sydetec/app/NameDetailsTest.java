/*
 * Tests the name-details screen as reached from a category's name list. It covers the name's
 * facts, its variant and similar names, like and dislike counts against the server, a refused
 * like, a suggested meaning, sharing and the favourite button. Each test opens the screen through
 * openFromList, which starts the list screen, taps a row and waits for the details to load. Server
 * checks read the stub server's SQLite file through serverInt, and app database work runs on a
 * worker thread through offMain.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ui.util.UIUtility;
import com.sydetec.app.model.BabyName;

/** The name-details screen, opened from a name list as the user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NameDetailsTest extends AppTest {

    /**
     * Category id passed as CategoryID; every name these tests open is listed under it.
     */
    static final int CHRISTIAN = 17;

    @Before
    public void startAtHome() {
        // The home page is where every visit starts; the screens reach it after a favourite changes.
        Robolectric.buildActivity(HomePageActivity.class).setup();
    }

    @Test
    public void aNameFromAListShowsItsFactsAndItsVariantAndSimilarNames() throws Exception {
        NameDetailsActivity mira = openFromList(CHRISTIAN, "Mira");
        assertEquals("Mira", mira.getTitle().toString());
        assertEquals("Wonderful, peace", mira.descriptionEditText.getText().toString());
        assertEquals("5", mira.numerologyTextView.getText().toString());
        assertEquals("Christian, Hindu", mira.religionTextView.getText().toString());
        assertEquals("Simha (Leo)", mira.rashiTextView.getText().toString());
        assertEquals("[ M, T ]", mira.rashiAlphaTextView.getText().toString());
        assertEquals("Magha", mira.nakshatraTextView.getText().toString());
        assertEquals("[ Ma, Mi, Mu, Me ]", mira.nakshatraAlphaTextView.getText().toString());
        screenshot(mira, "name-details-mira");

        // Sarah's variant (same variant group) and similar names (sounding alike) differ; both
        // lists open from their headings, and each row opens its own name's details.
        NameDetailsActivity sarah = openFromList(CHRISTIAN, "Sarah");
        sarah.variantNameTextView.performClick();
        sarah.similarNameTextView.performClick();
        // Both lists fill asynchronously, so their sizes are awaited together before any
        // assertion.
        await(() -> rowNames(sarah.similarRecyclerView).size() == 2 && rowNames(sarah.variantRecyclerView).size() == 1);
        screenshot(sarah, "name-details-sarah");
        assertEquals(List.of("Sara"), rowNames(sarah.variantRecyclerView));
        // A set, since the order of the similar names is not checked.
        assertEquals(Set.of("Sara", "Zara"), new HashSet<>(rowNames(sarah.similarRecyclerView)));
        clickRow(sarah.similarRecyclerView, "Zara");
        Intent zara = nextStarted();
        assertEquals(NameDetailsActivity.class.getName(), zara.getComponent().getClassName());
        // The BabyName travels in the intent under the key class.
        assertEquals("Zara", ((BabyName) zara.getSerializableExtra("class")).getBabyName());
    }

    @Test
    public void aRashiWithNoSequenceIsShown() throws Exception {
        // The Category table is changed off the main thread, like the rest of the app's database
        // work here.
        offMain(() -> {
            // With Sequence cleared on that row, the rashi text must still be built, and it must
            // match what the first test expects.
            SydetecApp.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE Category SET Sequence = NULL WHERE CategoryID = 105");
            return null;
        });
        NameDetailsActivity mira = openFromList(CHRISTIAN, "Mira");
        assertEquals("Simha (Leo)", mira.rashiTextView.getText().toString());
    }

    @Test
    public void aLikeAndADislikeShowTheServersCounts() throws Exception {
        NameDetailsActivity sophia = openFromList(CHRISTIAN, "Sophia");
        int id = sophia.babyName.getNameId();

        // Taken before the tap, for comparison with the colours of the ticked boxes.
        int likeUnticked = boxColour(sophia, sophia.likeCheckBox);
        sophia.likeCheckBox.performClick();
        // The like box first shows the name's popularity, so a different text means the server's
        // answer has come back.
        await(() -> !sophia.likeCheckBox.getText().toString().equals(String.valueOf(sophia.babyName.getPopularity())));
        // Like and dislike are told apart by colour, and so is a ticked box.
        int like = boxColour(sophia, sophia.likeCheckBox);
        int dislike = boxColour(sophia, sophia.unlikeCheckBox);
        assertTrue(like != dislike && like != likeUnticked && dislike != likeUnticked);
        screenshot(sophia, "name-details-votes");
        // The server's like count is Popularity plus the number of +1 votes; for example, 12 with
        // 3 votes gives 15, which the box must show.
        assertEquals(serverInt("SELECT Popularity + (SELECT COUNT(*) FROM NameVote WHERE NameId = ? AND Vote = 1) "
                + "FROM BabyName WHERE NameID = ?", id, id), Integer.parseInt(sophia.likeCheckBox.getText().toString()));
        // The session user's own vote is stored as 1.
        assertEquals(1, serverInt("SELECT Vote FROM NameVote WHERE NameId = ? AND UserId = ?", id, SydetecApp.session.getLoggedInUserId()));

        String likes = sophia.likeCheckBox.getText().toString();
        sophia.unlikeCheckBox.performClick();
        await(() -> !sophia.likeCheckBox.getText().toString().equals(likes));
        // Switching the same user's vote from like to dislike takes one off the like count, for
        // example from 15 to 14.
        assertEquals(Integer.parseInt(likes) - 1, Integer.parseInt(sophia.likeCheckBox.getText().toString()));
        // The dislike count is Down plus the number of -1 votes.
        assertEquals(serverInt("SELECT Down + (SELECT COUNT(*) FROM NameVote WHERE NameId = ? AND Vote = -1) "
                + "FROM BabyName WHERE NameID = ?", id, id), Integer.parseInt(sophia.unlikeCheckBox.getText().toString()));
        assertEquals(-1, serverInt("SELECT Vote FROM NameVote WHERE NameId = ? AND UserId = ?", id, SydetecApp.session.getLoggedInUserId()));
        // After the switch the two boxes exclude each other.
        assertTrue(sophia.unlikeCheckBox.isChecked() && !sophia.likeCheckBox.isChecked());
    }

    @Test
    public void aLikeTheServerRefusesLeavesTheScreenUsable() throws Exception {
        NameDetailsActivity tara = openFromList(CHRISTIAN, "Tara");
        // The name has since gone from the server, which answers the like with 404.
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:target/stub-server/server.db");
                PreparedStatement delete = db.prepareStatement("DELETE FROM BabyName WHERE NameID = ?")) {
            // The row is deleted after the screen has loaded, so only the like meets the missing
            // name.
            delete.setInt(1, tara.babyName.getNameId());
            delete.executeUpdate();
        }
        // Cleared so that the latest dialog can only be one the like shows.
        ShadowDialog.reset();
        tara.likeCheckBox.performClick();
        // The dialog the like shows is closed again.
        await(() -> ShadowDialog.getLatestDialog() == tara.progressDialog && !tara.progressDialog.isShowing());
    }

    /** The colour in the middle of a box's button, as the screen is drawn. */
    private static int boxColour(Activity screen, CompoundButton box) {
        // The drawn bitmap is in window coordinates, so the box's location in the window is the
        // offset.
        Bitmap drawn = drawn(screen);
        int[] at = new int[2];
        box.getLocationInWindow(at);
        Rect button = box.getButtonDrawable().getBounds();
        // Adds the centre of the button drawable inside the box; a box at (40, 300) with bounds 0
        // to 48 gives the pixel at (64, 324).
        return drawn.getPixel(at[0] + button.centerX(), at[1] + button.centerY());
    }

    @Test
    public void aSuggestedMeaningReachesTheServer() throws Exception {
        NameDetailsActivity hannah = openFromList(CHRISTIAN, "Hannah");
        String meaning = "Grace, favour, mercy " + System.nanoTime();
        // The tap opens the suggestion dialog, which is then the latest dialog.
        hannah.suggestMeaningButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, null)).setText(meaning);
        // The positive button sends the meaning typed into the dialog's first EditText.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String submitted = hannah.getString(R.string.submit_meaning);
        // The confirmation text appearing on the screen marks the server's answer.
        await(() -> find(hannah.getWindow().getDecorView(), TextView.class, submitted) != null);
        // The unique meaning finds the stored suggestion, which must carry this name's id.
        assertEquals(hannah.babyName.getNameId(), serverInt("SELECT NameId FROM SuggestedName WHERE Body LIKE ?", "%" + meaning + "%"));
    }

    @Test
    public void sharingSendsTheNamesLinkThroughAChooser() throws Exception {
        NameDetailsActivity sara = openFromList(CHRISTIAN, "Sara");
        // The share item is triggered through the activity's shadow, the same way a tap on the
        // menu item would trigger it.
        shadowOf(sara).clickMenuItem(R.id.menu_share_name);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/shareBabyName/" + sara.babyName.getNameId()));
    }

    @Test
    public void theFavouriteButtonFavouritesTheName() throws Exception {
        NameDetailsActivity jordan = openFromList(CHRISTIAN, "Jordan");
        jordan.favouriteFab.performClick();
        // Waits for the favourite itself: the snackbar that says so may already be gone.
        await(() -> {
            // An exception, such as one from the database read, counts as not yet, and the wait
            // goes on.
            try {
                return offMain(() -> UIUtility.isNameFavourited(jordan.babyName));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theFavouriteButtonWorksWithTheHomeScreenGone() throws Exception {
        // Unset, as after the app's process is recreated.
        NameDetailsActivity.homePage = null;
        NameDetailsActivity hannah = openFromList(CHRISTIAN, "Hannah");
        hannah.favouriteFab.performClick();
        // The add_to_fav text on screen shows the favourite went through even with homePage null.
        String added = hannah.getString(R.string.add_to_fav);
        await(() -> find(hannah.getWindow().getDecorView(), TextView.class, added) != null);
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the category's name list (girls and unisex names, as on a first start), taps the name's row, and opens the screen it starts. */
    static NameDetailsActivity openFromList(int categoryId, String name) {
        // ParentID is passed as a string, while CategoryID is passed as an int.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("FromPage", "CategorySelection").putExtra("CategoryID", categoryId).putExtra("ParentID", "10");
        SubCategoryActivity names = Robolectric.buildActivity(SubCategoryActivity.class, list).setup().visible().get();
        RecyclerView rows = names.findViewById(R.id.con_sub_cat_recyclerView);
        // Rows load asynchronously, so the name must be among the laid-out rows before the tap.
        await(() -> rowNames(rows).contains(name));
        clickRow(rows, name);
        Intent open = nextStarted();
        assertEquals(NameDetailsActivity.class.getName(), open.getComponent().getClassName());
        NameDetailsActivity details = Robolectric.buildActivity(NameDetailsActivity.class, open).setup().visible().get();
        // Loaded means the progress dialog is gone and the religion field has text.
        await(() -> !details.progressDialog.isShowing() && details.religionTextView.getText().length() > 0);
        return details;
    }

    /**
     * Names of the laid-out rows only, in child order; a name further down a long list that is not
     * laid out is not found.
     */
    static List<String> rowNames(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    static void clickRow(RecyclerView rows, String name) {
        // The index is a child index, the same index that getChildAt uses for the click below.
        int at = rowNames(rows).indexOf(name);
        assertTrue("no row " + name, at >= 0);
        rows.getChildAt(at).performClick();
    }

    /** The first view of the type under root (with the text, when given). */
    static View find(View root, Class<?> type, String text) {
        // When text is given, type must be TextView or a subclass, since the match casts root to
        // TextView.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs work on another thread, as the app's database reads must. */
    static <T> T offMain(java.util.concurrent.Callable<T> work) throws Exception {
        // A new single-thread executor per call; get blocks until the work ends and wraps any
        // failure in an ExecutionException.
        java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            // Shut down in finally so the thread ends even when the work failed.
            worker.shutdown();
        }
    }

    /** One number from the server's store. */
    static int serverInt(String sql, Object... values) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:target/stub-server/server.db");
                PreparedStatement statement = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters count from 1.
                statement.setObject(i + 1, values[i]);
            }
            try (ResultSet row = statement.executeQuery()) {
                // A missing row fails the test rather than answering 0; a NULL in the first column
                // still reads as 0.
                assertTrue("no row: " + sql, row.next());
                return row.getInt(1);
            }
        }
    }
}
