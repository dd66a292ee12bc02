/*
 * Stand-in for the Facebook SDK's CallbackManager implementation (com.facebook.internal); the
 * app only sees it as a CallbackManager.
 *
 * onActivityResult(requestCode, resultCode, data), for any request code, ends the registered
 * login:
 *   - resultCode RESULT_OK and a string extra "facebook.accessToken": onSuccess(LoginResult)
 *     with an AccessToken made from the extras "facebook.accessToken", "facebook.userId" and
 *     the profile fields "facebook.email", "facebook.first_name", "facebook.last_name",
 *     "facebook.gender" (GraphRequest.newMeRequest answers from these);
 *   - otherwise a string extra "facebook.error": onError(FacebookException(that message));
 *   - otherwise (no data, no token, or not RESULT_OK): onCancel().
 * It returns false, doing nothing, while no login callback is registered.
 */
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public final class CallbackManagerImpl implements CallbackManager {

    private static final String EXTRA_PREFIX = "facebook.";
    private static final String[] PROFILE_FIELDS = {"email", "first_name", "last_name", "gender"};

    private FacebookCallback<LoginResult> loginCallback;

    /**
     * This setter is not in the SDK, which registers callbacks per request code.
     */
    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        this.loginCallback = callback;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginCallback == null) {
            return false;
        }
        String token = data != null ? data.getStringExtra(EXTRA_PREFIX + "accessToken") : null;
        if (resultCode == Activity.RESULT_OK && token != null) {
            Bundle profile = new Bundle();
            for (String field : PROFILE_FIELDS) {
                if (data.getStringExtra(EXTRA_PREFIX + field) != null) {
                    profile.putString(field, data.getStringExtra(EXTRA_PREFIX + field));
                }
            }
            AccessToken accessToken = new AccessToken(token, data.getStringExtra(EXTRA_PREFIX + "userId"), profile);
            loginCallback.onSuccess(new LoginResult(accessToken));
        } else if (data != null && data.getStringExtra(EXTRA_PREFIX + "error") != null) {
            loginCallback.onError(new FacebookException(data.getStringExtra(EXTRA_PREFIX + "error")));
        } else {
            loginCallback.onCancel();
        }
        return true;
    }
}
