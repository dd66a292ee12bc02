package com.sydetec.app;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.sydetec.app.model.BabyName;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ui.util.UIUtility;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignUpTest extends AccountSupport {

    private static SignUpActivity fill(String email, String password) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().visible().get();
        type(signUp, R.id.userEmailET, email);
        type(signUp, R.id.userPasswordET, password);
        type(signUp, R.id.userConfirmPasswordET, password);
        click(signUp, "Sign up");
        return signUp;
    }

    @Test
    public void signUpCreatesTheAccountOnTheServerAndHereAndGoesHome() throws Exception {
        String email = newEmail("asha");
        fill(email, "secret1");
        press(dialog("Your username will be " + email + "."), BUTTON_POSITIVE);

        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Sign Up Successful!", home.getStringExtra("text"));
        Map<String, Object> server = serverUser(email);
        assertEquals(UIUtility.md5("secret1"), server.get("Password"));
        assertEquals("App-Custom", server.get("RegisteredFrom"));
        assertTrue(SydetecApp.session.isLoggedIn());
        assertEquals(((Number) server.get("UserId")).intValue(), SydetecApp.session.getUserId());
        assertEquals(email, localUser().getUserEmail());
    }

    @Test
    public void signUpAskedForOnADetailsPageGoesBackToThatName() throws Exception {
        BabyName name = background(() -> ((app.babyname.dao.BabyNameDaoImpl) SydetecApp.database.getBabyNameDao()).findById(1001));
        SydetecApp.session.sharedPreferences.edit().putString("page_before_login", "NameDetailsActivity")
                .putString("baby_name_for_details_page", new Gson().toJson(name)).apply();
        String email = newEmail("ravi");
        fill(email, "secret1");
        press(dialog("Your username will be " + email + "."), BUTTON_POSITIVE);

        Intent details = nextStarted();
        assertEquals(NameDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(name.getNameId(), ((BabyName) details.getSerializableExtra("class")).getNameId());
    }

    @Test
    public void signUpAskedForOnAnotherPageGoesHome() throws Exception {
        SydetecApp.session.sharedPreferences.edit().putString("page_before_login", "SettingsActivity").apply();
        String email = newEmail("kiran");
        fill(email, "secret1");
        press(dialog("Your username will be " + email + "."), BUTTON_POSITIVE);

        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anExistingUserNameIsRefusedWithTheServersMessage() throws Exception {
        String email = newEmail("meera");
        serverAccount(email, "first");
        fill(email, "second");
        press(dialog("Your username will be " + email + "."), BUTTON_POSITIVE);

        dialog("User already exist");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(UIUtility.md5("first"), serverUser(email).get("Password"));
    }
}
