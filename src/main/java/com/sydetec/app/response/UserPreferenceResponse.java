/*
 * Gson fills this reply envelope from the keys "message", "status" and "data", with "data" read as
 * one UserPreferenceRequest object. The accessors only get and set those fields and do no checks.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.UserPreferenceRequest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose data holds the user's preferences.
 */
public class UserPreferenceResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    /**
     * The reply's "data" object is read into the request model type; because the key comes from
     * the annotation, renaming the field does not change parsing.
     */
    @SerializedName("data")
    private UserPreferenceRequest userPreferenceRequest;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public UserPreferenceRequest getUserPreferenceRequest() {
        return userPreferenceRequest;
    }

    public void setUserPreferenceRequest(UserPreferenceRequest userPreferenceRequest) {
        this.userPreferenceRequest = userPreferenceRequest;
    }
}
