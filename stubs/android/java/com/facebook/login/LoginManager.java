/*
 * Stand-in for the Facebook SDK's LoginManager (com.facebook.login). There is no Facebook app or
 * web login here: logInWithReadPermissions starts nothing and logOut has nothing to clear. The
 * login ends when the activity passes a result to the CallbackManager registered here.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).setLoginCallback(callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    }

    /**
     * The Facebook SDK's logOut also clears the current AccessToken and Profile; this one changes
     * nothing.
     */
    public void logOut() {
    }
}
