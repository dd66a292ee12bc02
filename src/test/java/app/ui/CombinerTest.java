/*
 * These Robolectric tests cover the name combiner. The combiner tab on HomePageActivity takes two
 * parents' names and optional religions from a picker dialog and sends a search.
 * CombinerResultActivity then lists the matches, with each letter's background coloured by the
 * parent it came from. Some tests go through the tab and the server's answer; others build a
 * CombinerResult with resultsFor and open the results screen straight from an Intent. The helpers
 * open the tab, open the picker and tick its rows, and read row names and letter colours back from
 * the views.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.FavouritesAppTest;
import com.sydetec.app.CombinerResultActivity;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.RecentBabyNameActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.R;
import com.sydetec.app.model.CombQue;
import com.sydetec.app.model.CombRes;
import com.sydetec.app.model.CombinerResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ui.util.UIUtility;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CombinerTest extends FavouritesAppTest {

    /**
     * Expected background for a letter taken from a parent whose gender number is 1, compared as
     * the int from Color.parseColor.
     */
    private static final int BLUE = Color.parseColor("#47D3FD");
    /**
     * Expected background for a letter taken from a parent with any other gender number.
     */
    private static final int PINK = Color.parseColor("#FD768D");

    @Test
    public void twoParentsNamesOpenTheServersMatchesWithLettersMarked() throws Exception {
        // The list size the app's configuration sets at its start.
        SydetecApp.session.prefs.edit().putString("ShareNameListSize", "50").apply();
        // setup() takes the activity through create, start and resume, so its bottom navigation
        // can be clicked at once.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.navigation_combiner).performClick();
        // Idling the main looper runs the queued fragment transaction, so findFragmentById finds
        // the combiner rather than the previous tab.
        shadowOf(Looper.getMainLooper()).idle();
        CombinerFragment combiner = (CombinerFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // The first field takes the father and the second the mother; the results screen later
        // shows them as the boy and girl texts.
        combiner.firstNameEditText.setText("Aarav");
        combiner.lastNameEditText.setText("Diya");

        // Religions from the picker: Sanskrit only.
        AlertDialog picker = openPicker(combiner);
        RecyclerView religions = picker.findViewById(R.id.category_recyclerView);
        checkRow(religions, "Sanskrit");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sanskrit", ((TextView) combiner.getView().findViewById(R.id.selected_category_textView)).getText().toString());
        // The picker turns the ticked label "Sanskrit" into the code "sn", kept in categoryCode.
        assertEquals("sn", combiner.categoryCode);

        combiner.getView().findViewById(R.id.combiner_button).performClick();
        // Robolectric records started intents without launching them, so the results activity is
        // built by hand from the intent it was given.
        Intent opened = nextStarted();
        assertEquals(CombinerResultActivity.class.getName(), opened.getComponent().getClassName());
        CombinerResultActivity results = Robolectric.buildActivity(CombinerResultActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(results, "combiner-results");
        assertEquals("Aarav", results.combinerBoyText.getText().toString());
        assertEquals("Diya", results.combinerGirlText.getText().toString());
        // Riya (Hindu, Sanskrit): r from Aarav, i, y from Diya, a from Aarav; Arya is Hindu only.
        assertEquals(Arrays.asList("Riya"), rowNames(results));
        // Riya is traced letter by letter: r from Aarav (boy, BLUE), i and y from Diya (PINK), a
        // from Aarav (BLUE).
        assertEquals(Arrays.asList(BLUE, PINK, PINK, BLUE), letterColours(results, 0));

        // The row's heart keeps Riya (1020) in the default list; the row opens her details.
        View row = results.resultRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The heart inside the row is tapped, not the row itself, so this marks the name as a
        // favourite without opening details.
        row.findViewById(R.id.itemCombinerFavIV).performClick();
        // The lookup of name 1020 runs on a separate thread through onWorker, and its boolean is
        // the awaited condition.
        await(() -> onWorker(() -> UIUtility.isNameFavourited(SydetecApp.database.getBabyNameDao().findById(1020))));
        // Drawables are compared through their ConstantState, because each getDrawable call
        // returns a new object that would never be equal.
        Drawable.ConstantState filled = results.getResources().getDrawable(R.drawable.ic_favorite_filled).getConstantState();
        // The view holder is looked up again on every check, since a rebind after the favourite
        // change can replace it or leave it briefly unbound.
        await(() -> results.resultRecyclerView.findViewHolderForAdapterPosition(0) != null && filled.equals(
                results.resultRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCombinerFavIV).getBackground().getConstantState()));
        // Tapping the row itself opens details, passing the BabyName in the "class" extra.
        results.resultRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = nextStarted();
        assertEquals(NameDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1020, ((BabyName) details.getSerializableExtra("class")).getNameId());

        // The PDF export has finished only once a toast with the pdf_stored text appears.
        shadowOf(results).clickMenuItem(R.id.ic_share_pdf);
        await(() -> results.getString(R.string.pdf_stored).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(results).clickMenuItem(R.id.recent_menu);
        assertEquals(RecentBabyNameActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** In a religion list longer than its dialog, a tick at the top and one at the end both count. */
    @Test
    public void religionsTickedOutOfViewCount() throws Exception {
        // Extra religions are added so the list outgrows its dialog and the twentieth row, "More
        // 20", starts off screen.
        moreCategories("P10,");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.navigation_combiner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CombinerFragment combiner = (CombinerFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        AlertDialog picker = openPicker(combiner);
        RecyclerView religions = picker.findViewById(R.id.category_recyclerView);
        // checkRow only sees laid-out children, so Hindu must be ticked before the list scrolls
        // away from the top.
        checkRow(religions, "Hindu");
        religions.scrollToPosition(19);
        // Position 19 must be bound before checkRow can find "More 20" among the children.
        await(() -> religions.findViewHolderForAdapterPosition(19) != null);
        checkRow(religions, "More 20");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both ticks survive the scroll: the labels are joined with a comma, and the codes follow
        // as "h,m20" in the same order.
        assertEquals("Hindu,More 20", ((TextView) combiner.getView().findViewById(R.id.selected_category_textView)).getText().toString());
        assertEquals("h,m20", combiner.categoryCode);
    }

    /** Picked religions are ticked when the picker opens again; unticking them all sends none. */
    @Test
    public void pickedReligionsStayTickedAndUntickedOnesAreNotSent() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.navigation_combiner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CombinerFragment combiner = (CombinerFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        TextView picked = combiner.getView().findViewById(R.id.selected_category_textView);
        AlertDialog picker = openPicker(combiner);
        checkRow(picker.findViewById(R.id.category_recyclerView), "Hindu");
        checkRow(picker.findViewById(R.id.category_recyclerView), "Christian");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening and confirming without changes must keep both religions, which shows the
        // picker restores its earlier ticks.
        openPicker(combiner).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hindu,Christian", picked.getText().toString());
        assertEquals("h,c", combiner.categoryCode);
        picker = openPicker(combiner);
        // Clicking the ticked rows again unticks them.
        checkRow(picker.findViewById(R.id.category_recyclerView), "Hindu");
        checkRow(picker.findViewById(R.id.category_recyclerView), "Christian");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing ticked, the label falls back to this text and categoryCode becomes null,
        // not an empty string.
        assertEquals("No Category selected", picked.getText().toString());
        assertNull(combiner.categoryCode);
    }

    @Test
    public void noMatchSaysSo() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // These two names are chosen to give the server no match.
        combine(home, "Xy", "Qw");
        // The "Please Wait..." progress dialog first, then the answer's.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "No Result Found for this combination".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Not a debuggable build: the request is not logged.
        assertTrue(ShadowLog.getLogsForTag("OkHttp").toString(), ShadowLog.getLogsForTag("OkHttp").isEmpty());
        screenshot(home, "combiner-no-result");
    }

    @Test
    public void anAnswerAfterTheUserLeftTheCombinerIsDropped() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        CombinerFragment combiner = combine(home, "Xy", "Qw");
        // The home tab is opened before the answer comes; the "Please Wait..." dialog is the last one.
        home.findViewById(R.id.navigation_home).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        // The newest alert dialog is still the progress dialog, now dismissed, so no answer dialog
        // was shown after the user left the tab.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() == combiner.progressDialog && !combiner.progressDialog.isShowing());
    }

    @Test
    public void aFavouriteRemovedFromTheResultsLeavesTheDeviceAndTheServerWithTheHomeScreenShown() throws Exception {
        int userId = firstStart();
        Robolectric.buildActivity(HomePageActivity.class).setup().visible();
        CombRes riya = result("Riya", "2112");
        // The real seeded id replaces the "0" that result() sets, so the favourite points at an
        // existing name.
        riya.setNameID("1020");
        CombinerResultActivity results = resultsFor(query("Diya", 2, "Aarav", 1), riya);
        results.resultRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCombinerFavIV).performClick();
        // The first heart tap adds name 1020 to the server's "All Favourite Names" list.
        await(() -> serverList(userId, "All Favourite Names").contains("1020"));

        // The second tap on the same heart removes the name: the server list and the local list
        // both empty, and the icon goes back to outlined.
        results.resultRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCombinerFavIV).performClick();
        await(() -> serverList(userId, "All Favourite Names").isEmpty());
        assertTrue(localList("All Favourite Names").isEmpty());
        Drawable.ConstantState empty = results.getResources().getDrawable(R.drawable.ic_fav_outlined).getConstantState();
        await(() -> empty.equals(results.resultRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.itemCombinerFavIV).getBackground().getConstantState()));
    }

    /** '1' takes the first parent's colour and '2' the second's, by gender: blue for a boy, else pink. */
    @Test
    public void matchLettersAreColouredByTheParentTheyComeFrom() throws Exception {
        // Mother first: her letters ('1') pink, the father's ('2') blue; any other mark is clear.
        CombinerResultActivity results = resultsFor(query("Diya", 2, "Aarav", 1), result("Riya", "2112"), result("Arya", "12x1"));
        // Aarav is shown as the boy even though Diya is the first name in the query, so this text
        // follows gender, not order.
        assertEquals("Aarav", results.combinerBoyText.getText().toString());
        assertEquals(Arrays.asList(BLUE, PINK, PINK, BLUE), letterColours(results, 0));
        // Arya with marks "12x1": '1' is Diya (PINK), '2' is Aarav (BLUE), 'x' is neither
        // (TRANSPARENT), and the last '1' is PINK.
        assertEquals(Arrays.asList(PINK, BLUE, Color.TRANSPARENT, PINK), letterColours(results, 1));
        // Two fathers: both blue.
        results = resultsFor(query("Aarav", 1, "Arjun", 1), result("Arya", "1122"));
        // Both parents have gender number 1, so marks "1122" colour all four letters BLUE.
        assertEquals(Arrays.asList(BLUE, BLUE, BLUE, BLUE), letterColours(results, 0));
    }

    /** The home screen's combiner tab, its search for the two names sent. */
    private static CombinerFragment combine(HomePageActivity home, String first, String second) {
        home.findViewById(R.id.navigation_combiner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CombinerFragment combiner = (CombinerFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        combiner.firstNameEditText.setText(first);
        combiner.lastNameEditText.setText(second);
        // The search is sent and the fragment is returned at once, without waiting for the answer,
        // so callers can act while the request is pending.
        combiner.getView().findViewById(R.id.combiner_button).performClick();
        return combiner;
    }

    /** The combiner's religion picker, opened from its card with its rows laid out. */
    private static AlertDialog openPicker(CombinerFragment combiner) {
        combiner.getView().findViewById(R.id.category_cardView).performClick();
        // The picker counts only when it is the newest AlertDialog and is showing; the idle after
        // it lays out the rows so checkRow can find them.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static <T> T onWorker(Callable<T> work) {
        try {
            // get() blocks until the callable finishes; any failure, including the callable's own
            // exception, becomes an AssertionError that fails the test.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static CombinerResultActivity resultsFor(CombQue query, CombRes... rows) {
        CombinerResult result = new CombinerResult();
        result.setCombQue(query);
        result.setCombRes(new ArrayList<>(Arrays.asList(rows)));
        // The results screen is fed its CombinerResult directly under the "class" extra, with no
        // network call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CombinerResultActivity.class).putExtra("class", result);
        CombinerResultActivity activity = Robolectric.buildActivity(CombinerResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static CombQue query(String name1, int gender1, String name2, int gender2) {
        CombQue query = new CombQue();
        query.setName1(name1);
        query.setName1GenderNumber(gender1);
        query.setName2(name2);
        query.setName2GenderNumber(gender2);
        return query;
    }

    private static CombRes result(String name, String match) {
        CombRes result = new CombRes();
        result.setName(name);
        result.setMatch(match);
        // Every made-up row is gender 2 with id "0"; callers set the id themselves when a real
        // name matters.
        result.setGenderNumber(2);
        result.setNameID("0");
        return result;
    }

    private static void checkRow(RecyclerView list, String name) {
        // Only attached children are searched, matching on the checkbox text, so the wanted row
        // must already be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView box = list.getChildAt(i).findViewById(R.id.cat_dia_checkBox);
            if (box.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Reached only when no visible row carries the name.
        throw new AssertionError("no row " + name);
    }

    private static List<String> rowNames(CombinerResultActivity results) {
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so this lists the rows on screen rather than the
        // adapter's full contents.
        for (int i = 0; i < results.resultRecyclerView.getChildCount(); i++) {
            names.add(((TextView) results.resultRecyclerView.getChildAt(i).findViewById(R.id.itemCombinerNameTV)).getText().toString());
        }
        return names;
    }

    /** The background colour under each letter of a row's name. */
    private static List<Integer> letterColours(CombinerResultActivity results, int row) {
        TextView marks = results.resultRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.itemCombinerColorView);
        Spanned text = (Spanned) marks.getText();
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            // Each one-character range must carry exactly one BackgroundColorSpan, so a
            // transparent letter still needs its own span, and a missing or overlapping span
            // fails.
            BackgroundColorSpan[] spans = text.getSpans(i, i + 1, BackgroundColorSpan.class);
            assertTrue(spans.length == 1);
            colours.add(spans[0].getBackgroundColor());
        }
        return colours;
    }
}
