/*
 * Each test starts the app through MainActivity, waits for the session to get a user, and opens a
 * visible home screen. pressBack presses back and returns the rating dialog only when a new dialog
 * was shown. The two tests follow the dialog's buttons. Rate opens a view intent on the app's
 * store page and clears the first_time_exit flag. Exit finishes the home screen.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Leaving the home screen asks for a rating until the user has rated the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RateAppTest extends AppTest {

    private HomePageActivity home;

    @Before
    public void openHome() {
        Robolectric.buildActivity(MainActivity.class).setup();
        nextStarted(); // the first-run settings, which this test passes by
        // MainActivity's start gives the session a user id asynchronously, so home is opened only
        // after one is set.
        await(() -> SydetecApp.session.getLoggedInUserId() > 0);
        home = Robolectric.buildActivity(HomePageActivity.class).setup().visible().get();
    }

    private AlertDialog pressBack() {
        // Comparing the shown-dialog count before and after tells a new dialog from one shown
        // earlier; null means back showed none.
        int before = ShadowDialog.getShownDialogs().size();
        home.onBackPressed();
        return ShadowDialog.getShownDialogs().size() > before ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void rateNowOpensTheStoreAndIsNotAskedAgain() throws Exception {
        AlertDialog dialog = pressBack();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sydetec.app", store.getDataString());
        assertFalse(dialog.isShowing());
        // The flag is read with a default of true, so false here means the rate button wrote it.
        assertFalse(SydetecApp.session.prefs.getBoolean("first_time_exit", true));

        // With the flag cleared, back shows no dialog and finishes home directly.
        assertEquals(null, pressBack());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitLeavesTheHomeScreen() throws Exception {
        AlertDialog dialog = pressBack();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal and the finish run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
