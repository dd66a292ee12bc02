/*
 * Checks the client-side validation of the sign-up, change-password and edit-details forms through
 * Robolectric activities and the AccountSupport helpers. Each helper builds a fresh activity,
 * types into its fields, submits, and reads the error set on one field. The sign-up helper also
 * requires that no dialog opened. The other two tests finish by reading the user's server row to
 * show that it is unchanged.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ui.util.UIUtility;

/** The account forms' checks: each bad entry is refused on its field with its message, and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountFormsTest extends AccountSupport {

    private static void assertError(Activity activity, int field, String message) {
        // String.valueOf turns a missing error into "null", so the comparison fails showing both
        // texts instead of throwing.
        assertEquals(message, String.valueOf(((TextView) activity.findViewById(field)).getError()));
    }

    private static void signUpRefused(String email, String password, String confirm, int field, String message) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.userEmailET, email);
        type(signUp, R.id.userPasswordET, password);
        type(signUp, R.id.userConfirmPasswordET, confirm);
        click(signUp, "Sign up");
        assertError(signUp, field, message);
        // A refused form must have opened no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void signUpRefusesAMissingOrBadEmailAndPasswordsThatAreMissingOrDiffer() {
        // A blank email counts as missing; the remaining cases fill each earlier field correctly,
        // so only the named field is wrong.
        signUpRefused(" ", "pw", "pw", R.id.userEmailET, "Enter email address");
        signUpRefused("asha.example.com", "pw", "pw", R.id.userEmailET, "Enter a valid email address");
        signUpRefused("asha@example.com", "", "pw", R.id.userPasswordET, "Enter Password");
        signUpRefused("asha@example.com", "pw", "", R.id.userConfirmPasswordET, "Enter Confirm Password");
        // A trailing space in the confirmation makes it differ, so the passwords are compared
        // untrimmed.
        signUpRefused("asha@example.com", "pw", "pw ", R.id.userConfirmPasswordET, "Confirm Password is Not matching.");
    }

    private static void changeRefused(String old, String password, String confirm, int field, String message) {
        NewPasswordActivity change = Robolectric.buildActivity(NewPasswordActivity.class).setup().get();
        type(change, R.id.userOldPasswordET, old);
        type(change, R.id.userPasswordET, password);
        type(change, R.id.userConfirmPasswordET, confirm);
        change.findViewById(R.id.userChangePasswordBTN).performClick();
        // The old password is checked against the stored hash, and the error may only be set once
        // that check completes, hence the await.
        await(() -> ((TextView) change.findViewById(field)).getError() != null);
        assertError(change, field, message);
    }

    @Test
    public void changePasswordChecksTheOldOneAgainstTheStoredHashAndConfirmsTheNewOne() throws Exception {
        String email = newEmail("hari");
        signedIn(email, "old-one");
        changeRefused("", "new", "new", R.id.userOldPasswordET, "Old Password is empty");
        // This differs from the real password only in case, so the check is case-sensitive.
        changeRefused("Old-one", "new", "new", R.id.userOldPasswordET, "Old Password is not correct");
        // A password of one space counts as empty.
        changeRefused("old-one", " ", "new", R.id.userPasswordET, "New Password is empty");
        changeRefused("old-one", "new", "", R.id.userConfirmPasswordET, "Confirm Password is empty");
        changeRefused("old-one", "new", "New", R.id.userConfirmPasswordET, "Confirm Password is Not matching.");
        // After all the refused attempts, the server still holds the MD5 of the old password.
        assertEquals(UIUtility.md5("old-one"), serverUser(email).get("Password"));
    }

    private static void editRefused(String email, String phone, int field, String message) throws Exception {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The edit link gets its listener only after the profile has loaded; the click starts
        // EditUserDetailsActivity, which is built from the intent nextStarted returns.
        await(() -> profile.findViewById(R.id.userDetailsEditTV).hasOnClickListeners());
        profile.findViewById(R.id.userDetailsEditTV).performClick();
        EditUserDetailsActivity edit = Robolectric.buildActivity(EditUserDetailsActivity.class, nextStarted()).setup().get();
        type(edit, R.id.userEmailET, email);
        type(edit, R.id.userPhoneET, phone);
        // Saving is triggered by the menu item, not by a button.
        shadowOf(edit).clickMenuItem(R.id.userMenu);
        assertError(edit, field, message);
    }

    @Test
    public void editDetailsRefusesABadMobileNumberOrEmail() throws Exception {
        String email = newEmail("tara");
        signedIn(email, "pw");
        editRefused(email, "12345", R.id.userPhoneET, "Enter Valid Mobile number");
        // Ten digits are not enough on their own: a number starting with 5 is refused, while
        // 9876543210 passes the phone check.
        editRefused(email, "5876543210", R.id.userPhoneET, "Enter Valid Mobile number");
        editRefused("tara@", "9876543210", R.id.userEmailET, "Enter Valid Email address");
        Map<String, Object> server = serverUser(email);
        // Nothing was saved: the email is unchanged and no mobile number is stored.
        assertEquals(email, server.get("UserEmail"));
        assertNull(server.get("MobileNo"));
    }
}
