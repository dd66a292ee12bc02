/*
 * Wraps a user id and that user's UserPreference in one JSON body; the nested object goes under
 * the key userPreferences although the Java field is named userPreference.
 */
package com.sydetec.app.model;

import com.google.gson.annotations.SerializedName;

public class UserPreferenceRequest {

    @SerializedName("userId")
    private Integer userId;

    @SerializedName("userPreferences")
    private UserPreference userPreference;

    public Integer getUserId() {
        return userId;
    }

    public UserPreference getUserPreference() {
        return userPreference;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserPreference(UserPreference userPreference) {
        this.userPreference = userPreference;
    }
}
