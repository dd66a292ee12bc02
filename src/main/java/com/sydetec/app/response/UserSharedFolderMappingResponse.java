/*
 * Gson fills this reply envelope from the keys "message", "status" and "data", with "data" read as
 * one UserSharedFolderMapping object. The getters and setters only read and write the three fields
 * and do no checks.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.UserSharedFolderMapping;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose data holds the folder mapping.
 */
public class UserSharedFolderMappingResponse implements Serializable {

    @SerializedName("message")
    private String message;

    /**
     * This is a primitive boolean, so a reply without a "status" key leaves it false, the same as
     * an explicit failure.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private UserSharedFolderMapping userSharedFolderMapping;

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

    public UserSharedFolderMapping getUserSharedFolderMapping() {
        return userSharedFolderMapping;
    }

    public void setUserSharedFolderMapping(UserSharedFolderMapping userSharedFolderMapping) {
        this.userSharedFolderMapping = userSharedFolderMapping;
    }
}
