/*
 * Drives the app from its first start through the home screen's About us to the feedback form, and
 * checks what a submit does. One test sets both ratings and a unique message, submits, and reads
 * the stored body back from the server's SQLite file. The other submits only spaces and expects a
 * warning dialog, with nothing started. withText finds the buttons and texts the tests tap or
 * check, and each test needs the signed-in user that startTheApp waits for.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** About us and its feedback form: the message with two ratings goes to the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackTest extends AppTest {

    @Before
    public void startTheApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        nextStarted(); // the first-run settings, which this test passes by
        // Later steps run as this user; the wait ends once the session holds a positive user id,
        // however long the sign-in takes.
        await(() -> SydetecApp.session.getLoggedInUserId() > 0);
    }

    /**
     * Depth-first search from view for the first TextView whose text has the same content as text
     * (contentEquals compares across String and styled text); a ViewGroup's children are searched
     * in child order, and null means no match anywhere below view.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The feedback the server keeps with this message, as the JSON it was sent. */
    static String serverFeedback(String message) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:target/stub-server/server.db");
             PreparedStatement query = db.prepareStatement("SELECT Body FROM Feedback WHERE Body LIKE ?")) {
            // The % on both sides matches the message anywhere in the JSON body; only the first
            // matching row is read, and null means there is none.
            query.setString(1, "%" + message + "%");
            ResultSet row = query.executeQuery();
            return row.next() ? row.getString(1) : null;
        }
    }

    private static FeedbackActivity openFeedbackFromHome() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().visible().get();
        // About us is found by its text rather than an id, so the drawer label must equal
        // R.string.nav_about_us exactly.
        withText(home.getWindow().getDecorView(), home.getString(R.string.nav_about_us)).performClick();
        Intent about = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().visible().get();
        aboutUs.findViewById(R.id.aboutFeedbackBTN).performClick();
        Intent feedback = nextStarted();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        return Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().visible().get();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeedbackActivity form = openFeedbackFromHome();
        // The nanoTime suffix keeps the message unique, so the LIKE search in serverFeedback finds
        // this submit and not another row in the same file.
        String message = "More names from Kerala " + System.nanoTime();
        // These values are checked at the end as rateApp 80 and recommendApp 60 in the stored
        // JSON.
        form.rateAppSeekBar.setProgress(80);
        form.likeAppSeekBar.setProgress(60);
        form.improveAppEditText.setText(message);
        screenshot(form, "feedback");
        withText(form.getWindow().getDecorView(), "Submit").performClick();

        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Your feedback has been sent!", home.getStringExtra("text"));
        String sent = serverFeedback(message);
        // The stored body is the failure message, so a mismatch shows what the server kept.
        assertTrue(sent, sent.contains("\"rateApp\":80") && sent.contains("\"recommendApp\":60"));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedbackActivity form = openFeedbackFromHome();
        // A message of spaces only must count as empty.
        form.improveAppEditText.setText("   ");
        withText(form.getWindow().getDecorView(), "Submit").performClick();

        AlertDialog problem = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(problem.isShowing());
        assertTrue(withText(problem.getWindow().getDecorView(), "Feedback cannot be empty!") != null);
        problem.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's dismissal runs on the main looper, so the looper is idled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(problem.isShowing());
        assertTrue(form.improveAppEditText.hasFocus());
        // Null here means the refused submit started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(form.progressDialog.isShowing());
    }
}
