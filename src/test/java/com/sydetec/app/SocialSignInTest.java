/*
 * Checks sign-up and then sign-in with a Google account and with a Facebook account. A cancelled
 * attempt must raise the error dialog. A successful one must reach home with the matching message
 * and leave a server row with the provider, the display name and the token-derived or given
 * values. The Google flow answers a started sign-in screen through shadowOf. The Facebook flow
 * feeds results straight into onActivityResult. Sign-in afterwards reuses the same account extras,
 * so it must find the user that sign-up created.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ui.util.UIUtility;

/** Sign-up and sign-in with Google and Facebook, whose stand-ins hand the account back in the result Intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SocialSignInTest extends AccountSupport {

    /** Taps the Google button and answers the sign-in screen it opens with this result. */
    private static void google(Activity activity, String button, Intent account) {
        // The button must start a sign-in screen, and the result below is delivered as the answer
        // to that screen's Intent.
        click(activity, button);
        Intent signInScreen = nextStarted();
        // A null account is sent as RESULT_CANCELED with no data; any other account is sent as
        // RESULT_OK carrying its extras.
        shadowOf(activity).receiveResult(signInScreen, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, account);
    }

    /**
     * Each successful flow here ends by starting home with a message in its text extra; this
     * checks both the target screen and the message.
     */
    private static void assertHome(String text) {
        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(text, home.getStringExtra("text"));
    }

    @Test
    public void googleAccountSignsUpThenSignsIn() throws Exception {
        String email = newEmail("gita");
        // The account travels as extras under googleSignIn. keys. The id token is unique per
        // email, and its md5 is expected as the server password further down.
        Intent account = new Intent().putExtra("googleSignIn.email", email).putExtra("googleSignIn.idToken", "token-" + email)
                .putExtra("googleSignIn.displayName", "Gita Rao");

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The cancelled attempt comes first: it must show the error dialog, and the same screen
        // must still accept the real account afterwards.
        google(signUp, "Sign up with Google", null);
        dialog("Something is not right!");
        google(signUp, "Sign up with Google", account);
        assertHome("Sign Up Successful!");
        Map<String, Object> server = serverUser(email);
        assertEquals("GoogleSignIn", server.get("RegisteredFrom"));
        assertEquals("Gita Rao", server.get("DisplayName"));
        assertEquals(UIUtility.md5("token-" + email), server.get("Password"));

        // A fresh sign-in screen with the same account finds the user created above, and the
        // session is then flagged as a social login.
        google(Robolectric.buildActivity(SignInActivity.class).setup().get(), "Sign in with Google", account);
        assertHome("Login Successful!");
        assertEquals(email, localUser().getUserName());
        assertTrue(SydetecApp.session.prefs.getBoolean("is_social_login", false));
    }

    @Test
    public void facebookAccountSignsUpThenSignsIn() throws Exception {
        // nanoTime gives a new user id on each run, so the sign-up does not clash with accounts
        // already in the server's store.
        String id = String.valueOf(System.nanoTime());
        Intent account = new Intent().putExtra("facebook.accessToken", "fb-token").putExtra("facebook.userId", id)
                .putExtra("facebook.email", id + "@facebook.example").putExtra("facebook.first_name", "Farah")
                .putExtra("facebook.last_name", "Khan");

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        click(signUp, "Sign up with Facebook");
        // The cancel result and the success result both go to onActivityResult with the same
        // request code, 64206.
        signUp.onActivityResult(64206, Activity.RESULT_CANCELED, null);
        dialog("Something is not right!");
        signUp.onActivityResult(64206, Activity.RESULT_OK, account);
        assertHome("Sign Up Successful!");
        // The row is looked up by the Facebook id, which also becomes the local user name below;
        // the email is kept in its own column.
        Map<String, Object> server = serverUser(id);
        assertEquals("FacebookSignIn", server.get("RegisteredFrom"));
        assertEquals("Farah Khan", server.get("DisplayName"));
        assertEquals(id + "@facebook.example", server.get("UserEmail"));

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn, "Sign in with Facebook");
        // Sign-in needs no cancelled step; the same extras log in the user made by the sign-up
        // above.
        signIn.onActivityResult(64206, Activity.RESULT_OK, account);
        assertHome("Login Successful!");
        assertEquals(id, localUser().getUserName());
    }
}
