/*
 * Checks the forgot-password path: a server account with a known password, the sign-in screen's
 * link, and the email typed and sent. Afterwards the server must hold a different password and a
 * dialog must confirm it. Its OK button must then start sign-in with the email passed as userName.
 */
package com.sydetec.app;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.content.Intent;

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
public class ForgotPasswordTest extends AccountSupport {

    @Test
    public void theEmailGoesToTheServerAndTheUserIsLedToSignIn() throws Exception {
        String email = newEmail("lata");
        serverAccount(email, "forgotten");
        click(Robolectric.buildActivity(SignInActivity.class).setup().get(), "Forgot password?");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, nextStarted()).setup().visible().get();

        type(forgot, R.id.userEmailET, email);
        forgot.findViewById(R.id.forgotPasswordBTN).performClick();

        Dialog sent = dialog("Password has been sent to your mail address.");
        // Only inequality is checked: the new password is unknown to the test, so it is enough
        // that it no longer matches the MD5 of the old one.
        assertNotEquals(UIUtility.md5("forgotten"), serverUser(email).get("Password"));
        press(sent, BUTTON_POSITIVE);
        Intent signIn = nextStarted();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(email, signIn.getStringExtra("userName"));
    }
}
