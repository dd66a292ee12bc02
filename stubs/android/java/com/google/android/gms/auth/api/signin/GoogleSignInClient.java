/*
 * Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms.auth.api.signin).
 * getSignInIntent() gives an Intent with the action SIGN_IN_ACTION (below) and no extras; no
 * activity here answers it. Whoever plays the sign-in screen returns a result Intent carrying
 * the account extras that GoogleSignIn.getSignedInAccountFromIntent reads.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {

    static final String SIGN_IN_ACTION = "com.google.android.gms.auth.api.signin.STUB_SIGN_IN";

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION).setPackage(context.getPackageName());
    }
}
