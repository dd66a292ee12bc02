/*
 * Gson fills this reply envelope from the JSON keys "message", "status" and "data", with "data"
 * read into a User object. The getters and setters only read and write those three fields and do
 * no checks.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.User;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose data holds the user.
 */
public class UserDTLResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    /**
     * The JSON key is "data", not "user", so this field can be renamed freely, but the annotation
     * value must stay as it is for parsing to keep working.
     */
    @SerializedName("data")
    private User user;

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

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
