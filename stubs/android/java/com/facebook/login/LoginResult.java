/*
 * Stand-in for the Facebook SDK's LoginResult (com.facebook.login): what a successful login
 * gives, its access token.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    /** Stand-in's own constructor. */
    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
