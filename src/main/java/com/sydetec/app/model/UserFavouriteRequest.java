/*
 * Carries one user favourite, a name together with the folder it is filed in, as a bean whose JSON
 * keys are fixed by Gson @SerializedName. Each field is set and read on its own through plain
 * accessors, with no validation and no defaults beyond Java's own.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, so serializing an instance with Java serialization also writes the
 * nested FolderFavDesc, which must itself be serializable or the write fails.
 */
public class UserFavouriteRequest implements Serializable {

    /**
     * The int ids are primitives, so an id missing from the JSON reads as 0, and 0 cannot be told
     * apart from an absent id.
     */
    @SerializedName("nameId")
    private int nameId;

    @SerializedName("userFavouriteId")
    private int userFavouriteId;

    /**
     * Boxed Long, unlike the int ids, so an absent createdOn stays null; unboxing the getter
     * result into a long then throws NullPointerException.
     */
    @SerializedName("createdOn")
    private Long createdOn;

    @SerializedName("userId")
    private int userId;

    @SerializedName("additionalInfo")
    private String additionalInfo;

    @SerializedName("folderName")
    private String folderName;

    @SerializedName("folderDescription")
    private String folderDescription;

    @SerializedName("folderType")
    private String folderType;

    @SerializedName("folderColor")
    private String folderColor;

    /**
     * Nested object read from its own JSON object under favFolderDesc; null when that key is
     * missing.
     */
    @SerializedName("favFolderDesc")
    private FolderFavDesc favFolderDesc;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public Long getCreatedOn() {
        return createdOn;
    }

    public FolderFavDesc getFavFolderDesc() {
        return favFolderDesc;
    }

    public String getFolderColor() {
        return folderColor;
    }

    public String getFolderDescription() {
        return folderDescription;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderType() {
        return folderType;
    }

    public int getNameId() {
        return nameId;
    }

    public int getUserFavouriteId() {
        return userFavouriteId;
    }

    public int getUserId() {
        return userId;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setCreatedOn(Long createdOn) {
        this.createdOn = createdOn;
    }

    public void setFavFolderDesc(FolderFavDesc favFolderDesc) {
        this.favFolderDesc = favFolderDesc;
    }

    public void setFolderColor(String folderColor) {
        this.folderColor = folderColor;
    }

    public void setFolderDescription(String folderDescription) {
        this.folderDescription = folderDescription;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderType(String folderType) {
        this.folderType = folderType;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setUserFavouriteId(int userFavouriteId) {
        this.userFavouriteId = userFavouriteId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
