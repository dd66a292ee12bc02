/*
 * Drives the profile screen and the edit-details screen end to end for one signed-in user. The
 * test signs in with a fresh email, opens UserProfileActivity, checks what it shows and saves a
 * screenshot. It then follows the edit link into EditUserDetailsActivity, built from the Intent
 * the profile started. After a new name, email and phone are typed and the save menu item is
 * clicked, it checks the confirmation dialog, the server's record and the locally stored user.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.sydetec.app.model.User;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics and a fixed 360 by 640 dp xhdpi screen give the screenshot real pixels at the
 * same size on each run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserProfileTest extends AccountSupport {

    @Test
    public void theProfileShowsTheUserAndTheEditedDetailsAreSent() throws Exception {
        String email = newEmail("uma");
        User user = signedIn(email, "pw");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().visible().get();
        TextView shownEmail = profile.findViewById(R.id.userEmailTV);
        await(() -> email.contentEquals(shownEmail.getText()));
        assertEquals(email, ((TextView) profile.findViewById(R.id.userNameTV)).getText().toString());
        screenshot(profile, "user-profile");

        profile.findViewById(R.id.userDetailsEditTV).performClick();
        EditUserDetailsActivity edit = Robolectric.buildActivity(EditUserDetailsActivity.class, nextStarted()).setup().visible().get();
        String newEmail = newEmail("uma.rao");
        type(edit, R.id.userNameET, "Uma Rao");
        type(edit, R.id.userEmailET, newEmail);
        type(edit, R.id.userPhoneET, "9876543210");
        shadowOf(edit).clickMenuItem(R.id.userMenu);

        dialog("Your details have been updated.");
        // The server record is looked up by the email the account signed in with, even though the
        // saved email is the new one. The stored password must stay as it was at sign-in.
        Map<String, Object> server = serverUser(email);
        assertEquals("Uma Rao", server.get("DisplayName"));
        assertEquals(newEmail, server.get("UserEmail"));
        assertEquals("9876543210", server.get("MobileNo"));
        User stored = localUser();
        assertEquals("Uma Rao", stored.getDisplayName());
        assertEquals(newEmail, stored.getUserEmail());
        assertEquals("9876543210", stored.getMobileNo());
        assertEquals(user.getPassword(), stored.getPassword());
    }
}
