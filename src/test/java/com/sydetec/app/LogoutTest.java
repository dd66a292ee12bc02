/*
 * Checks that logging out from the home drawer drops the signed-in account and returns the session
 * to the device's own account. The device account is made on the server first if it is missing,
 * and its id is then awaited in the session.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LogoutTest extends AccountSupport {

    @Test
    public void logoutFromTheHomeDrawerGoesBackToTheDeviceAccount() throws Exception {
        String device = SydetecApp.session.getUniqueID();
        // The device's unique id serves as both the user name and the password of the device
        // account.
        if (serverUser(device) == null) {
            serverAccount(device, device);
        }
        // The cast to Number accepts whichever integer type the row holds.
        int deviceAccount = ((Number) serverUser(device).get("UserId")).intValue();
        signedIn(newEmail("omar"), "pw");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().visible().get();
        home.drawerLayout.openDrawer(GravityCompat.START);
        home.findViewById(R.id.navUserNameTV).performClick();

        home.findViewById(R.id.navLogoutLL).performClick();

        assertFalse(SydetecApp.session.isLoggedIn());
        Intent again = nextStarted();
        assertEquals(HomePageActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(home.getString(R.string.user_logged_out), again.getStringExtra("text"));
        // The switch back comes after the logout, so the id is awaited rather than read at once.
        await(() -> SydetecApp.session.getLoggedInUserId() == deviceAccount);
    }
}
