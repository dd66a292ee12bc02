/*
 * Stand-in for Google Sign-In's GoogleSignInAccount (com.google.android.gms.auth.api.signin):
 * the signed-in account's fields. GoogleSignIn makes it from a sign-in result Intent.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Holds only the six strings given at construction, unlike Google Sign-In's account, which also
 * carries granted scopes and a photo URL.
 */
public class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;

    GoogleSignInAccount(String id, String idToken, String email, String displayName,
                        String givenName, String familyName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
