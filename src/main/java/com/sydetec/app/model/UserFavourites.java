/*
 * Holds one favourite record that ties a user to a name and a favourite category, plus an extra
 * info string and a creation time, through plain getters and setters.
 */
package com.sydetec.app.model;

import java.io.Serializable;

public class UserFavourites implements Serializable {

    private int userId;

    private int favouriteID;

    private int favCategoryID;

    private int nameID;

    /**
     * The only object field, so it is the only one that stays null until set.
     */
    private String additionalInfo;

    /**
     * Primitive long, so it reads 0 until set and is never null, unlike the boxed createdOn in
     * UserFavouriteRequest.
     */
    private long createdOn;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public int getFavCategoryID() {
        return favCategoryID;
    }

    public int getFavouriteID() {
        return favouriteID;
    }

    public int getNameID() {
        return nameID;
    }

    public int getUserId() {
        return userId;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public void setFavCategoryID(int favCategoryID) {
        this.favCategoryID = favCategoryID;
    }

    public void setFavouriteID(int favouriteID) {
        this.favouriteID = favouriteID;
    }

    public void setNameID(int nameID) {
        this.nameID = nameID;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
