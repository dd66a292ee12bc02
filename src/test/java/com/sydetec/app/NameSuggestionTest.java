/*
 * Drives the name-suggestion form under Robolectric against a stub server, and checks both what
 * the screen shows and what the server stored. deviceAccount runs before each test: it creates a
 * fresh account on the server and logs it into the session, so every submission goes in as that
 * user. The tests open the form, fill it, submit, and wait for the dialog that answers. suggest
 * wraps one such submission and returns the dialog's message. suggestionOnServer reads the stored
 * request body straight from the stub server's SQLite file, so assertions can compare the JSON the
 * app sent with what was typed.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydetec.app.model.SignUpUser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ui.util.UIUtility;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NameSuggestionTest extends AppTest {

    /**
     * Id the server gave the account made in deviceAccount; the first test compares it with the
     * userId field of the stored suggestion.
     */
    private int userId;

    /** The device account the app makes at its start. */
    @Before
    public void deviceAccount() throws Exception {
        SignUpUser user = new SignUpUser();
        // The nanoTime suffix gives each run its own user name, so creating the account does not
        // clash with one an earlier test left in the same server database.
        user.setUserName("suggest" + System.nanoTime());
        // The password goes to the server as the digest produced by the app's own md5 helper.
        user.setPassword(UIUtility.md5("pw"));
        user.setRegisteredFrom("App-Auto");
        // The create call runs synchronously, and body() is used without a check, so a failed
        // request ends the test here with an exception.
        userId = SydetecApp.apiService.createUser(user).execute().body().getUser().getUserId();
        // Setting the logged-in id in the session lets the submitted suggestion carry this
        // account's id, which the first test checks on the server.
        SydetecApp.session.setLoggedInUserId(userId);
    }

    @Test
    public void newNameFromHomeReachesTheServerAndLeadsHome() throws Exception {
        // Starting from the home screen checks the navigation entry as well as the form itself.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.navSuggestNameTV).performClick();
        // The form is then built from exactly the intent that home started, so any extras it
        // carries reach the activity.
        Intent opened = nextStarted();
        assertEquals(NameSuggestionActivity.class.getName(), opened.getComponent().getClassName());
        NameSuggestionActivity form = Robolectric.buildActivity(NameSuggestionActivity.class, opened).setup().get();
        String name = "Kiaan";
        form.nameEditText.setText(name);
        form.meaningEditText.setText("Grace of God");
        form.findViewById(R.id.boyGenderToggle).performClick();
        form.findViewById(R.id.categoryCV).performClick();
        // The category card opens the picker asynchronously, so the test waits until the latest
        // dialog is a showing AlertDialog before reading it.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView religions = picker.findViewById(R.id.category_recyclerView);
        // Idling the main looper lets the RecyclerView lay out its rows; before that, getChildAt
        // would return null.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows 0 and 2 are ticked, and the expected text below shows the form joins their names
        // with a comma and a space, in list order.
        religions.getChildAt(0).performClick();
        religions.getChildAt(2).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text is trimmed before comparing, so padding around the joined names does not affect
        // the check.
        assertEquals("Hindu, Sikh", form.selectedCategoryTextView.getText().toString().trim());
        screenshot(form, "suggest-name");

        form.submitButton.performClick();
        // The success dialog is told apart from the picker by identity, because both are
        // AlertDialogs and the picker can still be the latest dialog just after the click.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != picker
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Suggested Name Submitted Successfully!", ((TextView) success.findViewById(android.R.id.message)).getText().toString());
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the success dialog must start the home screen.
        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The body stored under the typed name should carry the session's user id, the meaning as
        // description, the religions string, and nameFor "1", which is what the form sends after
        // the boy toggle was clicked.
        JsonObject sent = suggestionOnServer(name);
        assertEquals(userId, sent.get("userId").getAsInt());
        assertEquals("Grace of God", sent.get("description").getAsString());
        assertEquals("1", sent.get("nameFor").getAsString());
        assertEquals("Hindu, Sikh", sent.get("religion").getAsString().trim());
    }

    /** A picked category whose name holds another's leaves the other unticked when the picker opens again. */
    @Test
    public void thePickerTicksOnlyThePickedCategories() throws Exception {
        // The row is written on a separate thread and awaited with get(), because Room refuses
        // database access on the main thread. It adds the category "Hindu Tamil", whose name
        // contains "Hindu".
        Executors.newSingleThreadExecutor().submit(() -> SydetecApp.database.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO Category (CategoryID, ParentID, Name, Sequence, IsSuggested, IsTrending, SingleSelectionMode, IsActive) "
                        + "VALUES (18, 'P10,', 'Hindu Tamil', '6', 0, 0, 0, 1)")).get();
        NameSuggestionActivity form = Robolectric.buildActivity(NameSuggestionActivity.class).setup().get();
        // In round 0 the test ticks row 5 and confirms. In round 1 it reopens the picker, expects
        // row 5 still ticked and "Hindu" not, unticks row 5, and cancels.
        for (int round = 0; round < 2; round++) {
            Dialog before = ShadowDialog.getLatestDialog();
            form.findViewById(R.id.categoryCV).performClick();
            await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            RecyclerView religions = picker.findViewById(R.id.category_recyclerView);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Hindu", ((TextView) religions.getChildAt(0).findViewById(R.id.cat_dia_checkBox)).getText().toString());
            // Row 5 is ticked only on the second opening, because round 0 confirmed it.
            assertEquals(round == 1, ((android.widget.CheckBox) religions.getChildAt(5).findViewById(R.id.cat_dia_checkBox)).isChecked());
            // "Hindu" must stay unticked even though the picked name "Hindu Tamil" contains it.
            assertEquals(false, ((android.widget.CheckBox) religions.getChildAt(0).findViewById(R.id.cat_dia_checkBox)).isChecked());
            religions.getChildAt(5).performClick();
            // The negative button in round 1 throws away that round's untick of row 5.
            picker.getButton(round == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the cancelled round, the form still shows only the category confirmed in round 0.
        assertEquals("Hindu Tamil", form.selectedCategoryTextView.getText().toString().trim());
    }

    /** The local check: an active name, whatever its case and surrounding spaces; not a prefix, nor an inactive name. */
    @Test
    public void aNameThatExistsLocallyIsRefused() throws Exception {
        // Leading and trailing spaces and mixed case still match the existing name, so the form
        // refuses it.
        assertEquals("Name already exists!", suggest("  aARAV "));
        // The refusal happens before any request is made: nothing is stored on the server under
        // that text.
        assertEquals(null, suggestionOnServer("  aARAV "));
        // "Aara" is only a prefix of an existing name and does not count as a match.
        assertEquals("Suggested Name Submitted Successfully!", suggest("Aara"));
        // No religion picked: "0".
        assertEquals("0", suggestionOnServer("Aara").get("religion").getAsString());
        // Deactivating "Zara" runs off the main thread, as Room requires; an inactive name no
        // longer blocks the same suggestion.
        Executors.newSingleThreadExecutor().submit(() -> SydetecApp.database.getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE BabyName SET IsActive = 0 WHERE Name = ?", new Object[] {"Zara"})).get();
        assertEquals("Suggested Name Submitted Successfully!", suggest("Zara"));
    }

    /** Submits the name on a new form; the message of the dialog that answers. */
    private static String suggest(String name) {
        // Each call builds a fresh activity, so typed text and dialog state do not carry over
        // between submissions.
        NameSuggestionActivity form = Robolectric.buildActivity(NameSuggestionActivity.class).setup().get();
        // The dialog showing before the submit is kept, so the wait below can tell a new dialog
        // from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        form.nameEditText.setText(name);
        form.submitButton.performClick();
        // A progress dialog may show while the request runs; the wait skips it and ends only at
        // the dialog that answers.
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        Dialog answer = ShadowDialog.getLatestDialog();
        // A framework AlertDialog's message is read through its shadow. Any other dialog is read
        // from the view with the platform message id.
        if (answer instanceof android.app.AlertDialog) {
            return String.valueOf(shadowOf((android.app.AlertDialog) answer).getMessage());
        }
        return ((TextView) answer.findViewById(android.R.id.message)).getText().toString();
    }

    /** The request body the server stored for the name, or null. */
    private static JsonObject suggestionOnServer(String name) throws Exception {
        // Opens the stub server's SQLite file directly over JDBC; try-with-resources closes the
        // connection and the statement.
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:target/stub-server/server.db");
             PreparedStatement query = db.prepareStatement("SELECT Body FROM SuggestedName WHERE Name = ?")) {
            query.setString(1, name);
            ResultSet row = query.executeQuery();
            // Only the first matching row is read. No row gives null, which
            // aNameThatExistsLocallyIsRefused uses to show that nothing was sent.
            return row.next() ? JsonParser.parseString(row.getString(1)).getAsJsonObject() : null;
        }
    }
}
