/*
 * Stand-in for the Facebook SDK's AccessToken (com.facebook). Besides the token and the user id
 * it carries the profile fields (email, first_name, last_name, gender) that came with the login
 * result, and GraphRequest.newMeRequest answers from them. There is no Facebook server here.
 */
package com.facebook;

import android.os.Bundle;

public final class AccessToken {

    private final String token;
    private final String userId;
    private final Bundle profile;

    /** Stand-in's own constructor; profile holds the /me fields by their Graph names. */
    public AccessToken(String token, String userId, Bundle profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile != null ? new Bundle(profile) : new Bundle();
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The SDK's AccessToken has no such getter.
     */
    Bundle getProfile() {
        return profile;
    }
}
