/*
 * Checks sign-in against the stub server. An account, a favourite and a preference are first
 * created through the API, then SignInActivity is driven by typing into its fields and clicking
 * its button. A correct password must leave a logged-in session with the user stored locally and
 * the favourite and preference downloaded; a wrong one must show the server's message and start no
 * activity.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sydetec.app.model.User;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.model.UserPreference;
import com.sydetec.app.model.UserPreferenceRequest;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInTest extends AccountSupport {

    /**
     * Types into both fields by view id and presses the button found by its label; it neither
     * waits nor returns the activity, so callers check started intents, the session or dialogs.
     */
    private static void signIn(String email, String password) {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().visible().get();
        type(signIn, R.id.userEmailET, email);
        type(signIn, R.id.userPasswordET, password);
        click(signIn, "Sign in");
    }

    @Test
    public void signInStoresTheUserThenDownloadsFavouritesAndPreferences() throws Exception {
        String email = newEmail("kiran");
        User user = serverAccount(email, "pass1");
        UserFavouriteRequest favourite = new UserFavouriteRequest();
        favourite.setUserId(user.getUserId());
        favourite.setNameId(1001);
        favourite.setFolderName("All Favourite Names");
        favourite.setFolderType("Custom");
        favourite.setFolderColor("1");
        // Favourite and preference exist on the server before sign-in, so finding them afterwards
        // shows sign-in downloaded them.
        SydetecApp.apiService.addFavourite(favourite).execute();
        UserPreference preference = new UserPreference();
        preference.setGenderId("2,");
        // Religion and region are empty strings, so only gender "2," is expected back, as the list
        // [2].
        preference.setReligionId("");
        preference.setRegionId("");
        UserPreferenceRequest preferences = new UserPreferenceRequest();
        preferences.setUserId(user.getUserId());
        preferences.setUserPreference(preference);
        SydetecApp.apiService.updatePreference(preferences).execute();

        signIn(email, "pass1");

        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Login Successful!", home.getStringExtra("text"));
        assertTrue(SydetecApp.session.isLoggedIn());
        assertEquals(email, localUser().getUserName());
        // Polled rather than asserted, since the genders and the favourite count may arrive after
        // the home intent is recorded.
        await(() -> SydetecApp.session.getGenders().equals(Collections.singletonList(2)));
        await(() -> favourites() == 1);
    }

    private static int favourites() {
        try {
            // Counted through background; any exception becomes an AssertionError so the count can
            // sit inside an await condition, which cannot throw checked exceptions.
            return background(() -> SydetecApp.session.getFavouriteCount());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        String email = newEmail("dev");
        serverAccount(email, "right");

        signIn(email, "wrong");

        dialog("Invalid password");
        assertFalse(SydetecApp.session.isLoggedIn());
        // A null next started activity means the user stays on the sign-in screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
