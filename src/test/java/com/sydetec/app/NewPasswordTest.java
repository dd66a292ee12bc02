/*
 * Changes an account's password from the profile screen and checks each place the new password
 * must reach: the intent started afterwards, the stub server's user row, the locally stored user,
 * and a fresh login. AccountSupport supplies the signed-in account and the typing, clicking and
 * lookup helpers.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sydetec.app.model.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ui.util.UIUtility;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewPasswordTest extends AccountSupport {

    @Test
    public void theNewPasswordIsSentAndTheStoredUserReplaced() throws Exception {
        String email = newEmail("nina");
        signedIn(email, "old-one");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        click(profile, "Change password");
        NewPasswordActivity change = Robolectric.buildActivity(NewPasswordActivity.class, nextStarted()).setup().visible().get();

        type(change, R.id.userOldPasswordET, "old-one");
        type(change, R.id.userPasswordET, "new-one");
        type(change, R.id.userConfirmPasswordET, "new-one");
        change.findViewById(R.id.userChangePasswordBTN).performClick();

        // On success the screen starts home and passes the success text as its "text" extra.
        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Password Changed Successfully!", home.getStringExtra("text"));
        // The server and the local copy both hold the md5 digest of the new password, not the
        // plain text.
        assertEquals(UIUtility.md5("new-one"), serverUser(email).get("Password"));
        assertEquals(UIUtility.md5("new-one"), localUser().getPassword());
        LoginUser login = new LoginUser();
        login.setUsername(email);
        login.setPassword(UIUtility.md5("new-one"));
        // A login with the new digest must succeed, which shows the server accepts it.
        assertTrue(SydetecApp.apiService.loginUser(login).execute().isSuccessful());
    }
}
