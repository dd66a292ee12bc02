/*
 * Drives the settings screen under Robolectric against a stub server and reads that server's
 * SQLite file directly. Each test picks options through the row dialogs or seeds the session,
 * saves through the menu, then checks the session, the screen's subtitles and the server's
 * UserPreference row. The shared @Before start passes the first run and waits for a logged-in user
 * id, which later server queries use. Preference ids travel to the server as comma-terminated
 * strings and come back as integer lists. serverPreference returns null until a row exists, so the
 * save checks poll it inside await.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.SignUpUser;
import com.sydetec.app.model.UserPreference;
import com.sydetec.app.model.UserPreferenceRequest;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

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
import app.ui.util.UserPreferenceCallback;

/** The settings screen: the preference rows, Save to the device and the server, and their return at sign-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest extends AppTest {

    @Before
    public void startTheApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        nextStarted(); // the first-run settings, which this test passes by
        // Waits until the session holds a positive user id and a shared-name-list size other than
        // "0"; tests read that id afterwards to look up their server rows.
        await(() -> SydetecApp.session.getLoggedInUserId() > 0 && !"0".equals(SydetecApp.session.getShareNameListSize()));
    }

    /** One row of the server's UserPreference table: GenderId, ReligionId, RegionId, IsSharedList, IsSuggestedName. */
    static String[] serverPreference(int userId) throws Exception {
        // Opens the database file anew on each call with try-with-resources, so every poll inside
        // await reads with a fresh connection and the statement closes with it.
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:target/stub-server/server.db");
             PreparedStatement query = db.prepareStatement("SELECT GenderId, ReligionId, RegionId, IsSharedList, IsSuggestedName FROM UserPreference WHERE UserId = ?")) {
            query.setInt(1, userId);
            ResultSet row = query.executeQuery();
            // Reads only the first matching row, returning its five columns as strings in query
            // order (row[1] is ReligionId, row[3] IsSharedList), or null when the user has no row
            // yet.
            return row.next() ? new String[]{row.getString(1), row.getString(2), row.getString(3), row.getString(4), row.getString(5)} : null;
        }
    }

    private static SettingsActivity openSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        // Returns only once the activity has set all three category lists, which the tests rely on
        // before reading row titles or subtitles.
        await(() -> settings.categories != null && settings.cachedCategories != null && settings.pendingCategories != null);
        return settings;
    }

    /** Clicks a row, ticks the named options in its dialog and confirms. */
    private static void choose(View row, String... options) {
        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.settingItemListRV);
        // The dialog's list is filled after the click; without this wait the loop below could see
        // zero children and change nothing.
        await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.CheckBox box = list.getChildAt(i).findViewById(R.id.settingItemListCB);
            // A box is clicked only when its tick disagrees with the wanted set. With options
            // {"Muslim"}, a ticked "Hindu" is clicked off and an unticked "Muslim" on, and with no
            // options every row is unticked. Only laid-out children are visited, so rows scrolled
            // out of view are left as they were.
            if (Arrays.asList(options).contains(box.getText().toString()) != box.isChecked()) {
                box.performClick();
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close lets the caller read the subtitle and session after the
        // choice is applied.
        await(() -> !dialog.isShowing());
    }

    @Test
    public void savedSettingsFilterTheNamesAndReachTheServer() throws Exception {
        SettingsActivity settings = openSettings();
        assertEquals("Religion", settings.religionTitle.getText().toString());
        // Choosing Muslim alone replaces the subtitle; the server check below expects it stored as
        // "14,".
        choose(settings.religionRow, "Muslim");
        assertEquals("Muslim", settings.religionSubtitle.getText().toString());
        // Toggles the shared-list switch; the server check expects IsSharedList to end as "1".
        settings.sharedListSwitch.performClick();
        screenshot(settings, "settings");

        // Saving starts HomePageActivity with the confirmation in its "text" extra.
        shadowOf(settings).clickMenuItem(R.id.mnu_save_pref);
        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Your Settings has been saved!", home.getStringExtra("text"));
        int userId = SydetecApp.session.getLoggedInUserId();
        // The upload is polled because it finishes later; SQL exceptions are rethrown unchecked
        // since the await condition cannot throw checked ones.
        await(() -> {
            try {
                String[] row = serverPreference(userId);
                return row != null && "14,".equals(row[1]) && "1".equals(row[3]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // "Modern Names" now lists only the Muslim ones.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class);
        intent.putExtra("FromPage", "CategorySelection");
        intent.putExtra("CategoryID", 30);
        intent.putExtra("ParentID", "30");
        intent.putExtra("title", "Modern Names");
        // Opens category 30 with the extras the category screen is given; the saved religion
        // should now filter the names it displays.
        SubCategoryActivity list = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        await(() -> list.displayedNames != null);
        // Checked non-empty first so the loop below cannot pass with nothing to check.
        assertFalse(list.displayedNames.isEmpty());
        for (BabyName name : list.displayedNames) {
            // Each shown name's religion code must contain "m", the code the test expects for the
            // saved Muslim choice; the name is the failure message.
            assertTrue(name.getBabyName(), name.getReligion().contains("m"));
        }
    }

    @Test
    public void savedPreferencesComeBackAtSignIn() throws Exception {
        // nanoTime makes the address unique, so reruns against the same stub server create a fresh
        // account.
        String email = "prefs" + System.nanoTime() + "@example.com";
        SignUpUser account = new SignUpUser();
        account.setUserName(email);
        // The server gets the md5 hash while sign-in below types the plain text, so the test
        // expects the app to hash it the same way.
        account.setPassword(UIUtility.md5("secret1"));
        int userId = SydetecApp.apiService.createUser(account).execute().body().getUser().getUserId();
        UserPreference saved = new UserPreference();
        // The server's format: ids with a trailing comma, spaces allowed around the commas.
        saved.setReligionId("13 , 17,");
        saved.setRegionId("21,");
        saved.setGenderId("26,27,");
        saved.setIsSharedList(1);
        saved.setIsSuggestedName(1);
        UserPreferenceRequest request = new UserPreferenceRequest();
        request.setUserId(userId);
        request.setUserPreference(saved);
        // The preference is stored before sign-in, so everything awaited below can only come from
        // what sign-in downloads.
        assertTrue(SydetecApp.apiService.updatePreference(request).execute().isSuccessful());

        // A device hands the app its signing certificate; Robolectric's package has none.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{new Signature("00")};
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().visible().get();
        signIn.emailField.setText(email);
        signIn.passwordField.setText("secret1");
        // The button is found by its label. The wait that follows expects "13 , 17," parsed to
        // [13, 17] with the spaces dropped, "21," to [21] and "26,27," to [26, 27], and both flags
        // written to the session's shared preferences.
        button(signIn.getWindow().getDecorView(), "Sign in").performClick();
        // Retrofit answers on its own thread here: wait for the whole preference to arrive.
        await(() -> SydetecApp.session.getLoggedInUserId() == userId
                && Arrays.asList(13, 17).equals(SydetecApp.session.getReligions())
                && Arrays.asList(21).equals(SydetecApp.session.getRegions())
                && Arrays.asList(26, 27).equals(SydetecApp.session.getGenders())
                && SydetecApp.session.prefs.getBoolean("setting_shared_list", false)
                && SydetecApp.session.prefs.getBoolean("setting_suggested_name", false));

        SettingsActivity settings = openSettings();
        // Subtitles join the names of the saved ids in order, so 13 and 17 show as
        // "Hindu,Christian"; this one is awaited since the rows may be filled after the activity
        // starts.
        await(() -> "Hindu,Christian".equals(settings.religionSubtitle.getText().toString()));
        assertEquals("Girl,Unisex", settings.genderSubtitle.getText().toString());
        assertTrue(settings.sharedListSwitch.isChecked());
    }

    /** Ids chosen on the device reach the server as "id,id," and come back from it as the same lists. */
    @Test
    public void preferenceIdsRoundTripThroughTheServer() throws Exception {
        // Seeding the session directly makes the screen open with these choices without using the
        // dialogs.
        SydetecApp.session.setReligions(Arrays.asList(13, 16));
        SydetecApp.session.setRegions(Arrays.asList(20, 24));
        SydetecApp.session.setGenders(Arrays.asList(25));
        SettingsActivity settings = openSettings();
        // Only the suggested-name switch is flipped, so the expected row has IsSharedList "0" and
        // IsSuggestedName "1".
        settings.suggestedNameSwitch.performClick();
        shadowOf(settings).clickMenuItem(R.id.mnu_save_pref);
        int userId = SydetecApp.session.getLoggedInUserId();
        await(() -> {
            try {
                return serverPreference(userId) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        String[] row = serverPreference(userId);
        // Columns are GenderId, ReligionId, RegionId, IsSharedList, IsSuggestedName; each id list
        // is joined with a trailing comma, e.g. [13, 16] becomes "13,16,", and each flag becomes
        // "0" or "1".
        assertEquals(Arrays.asList("25,", "13,16,", "20,24,", "0", "1"), Arrays.asList(row));

        // Clearing the session first means the lists awaited below can only come from the server's
        // answer.
        SydetecApp.session.setReligions(null);
        SydetecApp.session.setRegions(null);
        SydetecApp.session.setGenders(null);
        // The wait below expects UserPreferenceCallback to write the answer back into the session;
        // enqueue runs the call asynchronously.
        SydetecApp.apiService.getUserPreference(userId).enqueue(new UserPreferenceCallback());
        await(() -> Arrays.asList(13, 16).equals(SydetecApp.session.getReligions())
                && Arrays.asList(20, 24).equals(SydetecApp.session.getRegions())
                && Arrays.asList(25).equals(SydetecApp.session.getGenders()));
    }

    /** Clearing a row's every choice is saved like any other choice: the server no longer filters by it either. */
    @Test
    public void clearedChoiceReachesTheServer() throws Exception {
        SydetecApp.session.setReligions(Arrays.asList(14));
        SettingsActivity settings = openSettings();
        assertEquals("Muslim", settings.religionSubtitle.getText().toString());
        // With no options, choose unticks every row, and the session then holds an empty list
        // rather than null.
        choose(settings.religionRow);
        assertEquals(Arrays.asList(), SydetecApp.session.getReligions());
        shadowOf(settings).clickMenuItem(R.id.mnu_save_pref);
        int userId = SydetecApp.session.getLoggedInUserId();
        await(() -> {
            try {
                String[] row = serverPreference(userId);
                // The null check covers polls before the row exists; a cleared choice is stored as
                // an empty string, not as ",".
                return row != null && "".equals(row[1]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A list longer than its dialog: a saved choice and a new tick scrolled out of view stay, and a tick at the end is saved too. */
    @Test
    public void ticksOutOfViewInALongListAreKept() throws Exception {
        moreCategories("P11,");
        SydetecApp.session.setRegions(Arrays.asList(20));
        SettingsActivity settings = openSettings();
        // Driven by adapter position instead of choose, which sees only laid-out children and
        // could not reach position 19.
        settings.regionRow.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.settingItemListRV);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The ticks at positions 1 and 19 are expected to add 21 and 1020 to the saved 20.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.settingItemListCB).performClick();
        // Scrolling recycles the early rows, so the tick at position 1 has to outlive its view
        // holder to reach the session.
        list.scrollToPosition(19);
        await(() -> list.findViewHolderForAdapterPosition(19) != null);
        list.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.settingItemListCB).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !dialog.isShowing());
        // The saved 20 stays first and the new ids follow in list order, and the subtitle lists
        // their names in that same order.
        assertEquals(Arrays.asList(20, 21, 1020), SydetecApp.session.getRegions());
        assertEquals("North India,South India,More 20", settings.regionSubtitle.getText().toString());
    }

    @Test
    public void withTwoPreferenceCategoriesTheirRowsShowAndTheThirdIsHidden() throws Exception {
        // Gender (12) is no longer an active category.
        SydetecApp.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE Category SET IsActive = 0 WHERE CategoryID = ?", new Object[]{12});
        // Category 12 is deactivated in the local database before the activity starts; this wait,
        // unlike openSettings, does not include pendingCategories.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        await(() -> settings.categories != null && settings.cachedCategories != null);
        assertEquals("Region", settings.regionTitle.getText().toString());
        // GONE hides the gender row without leaving space, while the Region row keeps its title.
        assertEquals(View.GONE, settings.genderRow.getVisibility());
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals text;
     * contentEquals compares characters, so styled text matches too.
     */
    static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no Button in this subtree matched, and the parent's loop goes on to its next
        // child.
        return null;
    }
}
