/*
 * Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms.auth.api.signin).
 *
 * getSignedInAccountFromIntent(data) reads the account from the sign-in result Intent's string
 * extras under these keys:
 *   "googleSignIn.id", "googleSignIn.idToken", "googleSignIn.email",
 *   "googleSignIn.displayName", "googleSignIn.givenName", "googleSignIn.familyName".
 * If data is null or carries none of them, the Task fails with
 * ApiException(12501, sign-in cancelled). No account is kept between calls, so
 * getLastSignedInAccount returns null.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    static final String EXTRA_ID = "googleSignIn.id";
    static final String EXTRA_ID_TOKEN = "googleSignIn.idToken";
    static final String EXTRA_EMAIL = "googleSignIn.email";
    static final String EXTRA_DISPLAY_NAME = "googleSignIn.displayName";
    static final String EXTRA_GIVEN_NAME = "googleSignIn.givenName";
    static final String EXTRA_FAMILY_NAME = "googleSignIn.familyName";
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    /**
     * The options are ignored here, unlike Google Sign-In, where they choose which fields the
     * signed-in account carries.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /**
     * This always returns null in this stub, unlike Google Sign-In, which returns the account last
     * signed in on the device when there is one.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = null;
        if (data != null && (data.hasExtra(EXTRA_ID) || data.hasExtra(EXTRA_ID_TOKEN) || data.hasExtra(EXTRA_EMAIL)
                || data.hasExtra(EXTRA_DISPLAY_NAME) || data.hasExtra(EXTRA_GIVEN_NAME)
                || data.hasExtra(EXTRA_FAMILY_NAME))) {
            account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_ID_TOKEN),
                    data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME),
                    data.getStringExtra(EXTRA_GIVEN_NAME), data.getStringExtra(EXTRA_FAMILY_NAME));
        }
        final GoogleSignInAccount result = account;
        return new Task<GoogleSignInAccount>() {
            @Override
            public <X extends Throwable> GoogleSignInAccount getResult(Class<X> exceptionType) throws X {
                if (result != null) {
                    return result;
                }
                ApiException failure = new ApiException(SIGN_IN_CANCELLED);
                if (exceptionType.isInstance(failure)) {
                    throw exceptionType.cast(failure);
                }
                throw new IllegalStateException(failure);
            }
        };
    }
}
