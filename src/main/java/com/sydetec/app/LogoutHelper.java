package com.sydetec.app;

import com.facebook.login.LoginManager;

/**
 * Ends the Facebook session a social sign-in may have left open, so the next one starts fresh.
 */
public final class LogoutHelper {

    /**
     * Clears the access token and profile that the Facebook SDK holds for this app.
     */
    public static void logOut() {
        LoginManager.getInstance().logOut();
    }
}
