/*
 * Gson fills this reply envelope from the keys "message", "status" and "data", with "data" read as
 * a single UserFavouriteRequest object. The accessors only get and set the fields and do no
 * checks.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.UserFavouriteRequest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose data holds the saved favourite with its folder.
 */
public class UserFavouriteResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    /**
     * "data" is bound to one object here, not a list, so a reply whose data is a JSON array will
     * not parse into this class.
     */
    @SerializedName("data")
    private UserFavouriteRequest userFavouriteRequest;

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

    public UserFavouriteRequest getUserFavouriteRequest() {
        return userFavouriteRequest;
    }

    public void setUserFavouriteRequest(UserFavouriteRequest userFavouriteRequest) {
        this.userFavouriteRequest = userFavouriteRequest;
    }
}
