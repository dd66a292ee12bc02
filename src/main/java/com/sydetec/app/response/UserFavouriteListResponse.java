/*
 * Gson maps a reply's "message", "status" and "data" keys onto this envelope. Here "data" is a
 * JSON array, read as a list of UserFavouriteRequest items. The accessors only get and set the
 * fields.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.UserFavouriteRequest;
import java.util.List;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose data holds every favourite of the user's lists.
 */
public class UserFavouriteListResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    /**
     * If the reply has no "data" key, Gson leaves this list null rather than empty, so callers
     * must check for null before iterating it.
     */
    @SerializedName("data")
    private List<UserFavouriteRequest> userFavourites;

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

    public List<UserFavouriteRequest> getUserFavourites() {
        return userFavourites;
    }

    public void setUserFavourites(List<UserFavouriteRequest> userFavourites) {
        this.userFavourites = userFavourites;
    }
}
