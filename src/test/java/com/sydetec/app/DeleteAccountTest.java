/*
 * Signs in a fresh server account the way sign-in leaves the app, then deletes it from the profile
 * screen through the confirm and success dialogs. It then checks that the account is gone from the
 * server's table and the local Room store, that the session is logged out, and that the home
 * screen opens next.
 */
package com.sydetec.app;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sydetec.app.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeleteAccountTest extends AccountSupport {

    @Test
    public void theConfirmedDeletionRemovesTheAccountThereAndHere() throws Exception {
        String email = newEmail("zoya");
        User user = signedIn(email, "pw");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();

        click(profile, "Delete account");
        // dialog() skips progress dialogs and waits for one holding this text, so the progress
        // dialog shown during the call is passed over.
        press(dialog("Are You sure you want to delete your account?"), BUTTON_POSITIVE);

        press(dialog("You Account Deleted successfully"), BUTTON_POSITIVE);
        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(serverUser(email));
        assertNull(background(() -> SydetecApp.database.getUserDao().getUser(user.getUserId())));
        assertFalse(SydetecApp.session.isLoggedIn());
    }
}
