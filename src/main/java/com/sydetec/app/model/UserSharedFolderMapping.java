/*
 * Records that a folder created by one user is shared with another user, as three boxed Integer
 * ids mapped by Gson key names.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserSharedFolderMapping implements Serializable {

    /**
     * Boxed Integers, so an id left out of the JSON stays null rather than 0, and unboxing a
     * getter result into an int then throws NullPointerException.
     */
    @SerializedName("folderId")
    private Integer folderId;

    @SerializedName("createdByUserId")
    private Integer createdByUserId;

    @SerializedName("sharedWithUserId")
    private Integer sharedWithUserId;

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public Integer getFolderId() {
        return folderId;
    }

    public Integer getSharedWithUserId() {
        return sharedWithUserId;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public void setSharedWithUserId(Integer sharedWithUserId) {
        this.sharedWithUserId = sharedWithUserId;
    }
}
