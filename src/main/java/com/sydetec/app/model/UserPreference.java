/*
 * Holds a user's gender, religion and region ids as strings plus two Integer fields, all mapped by
 * Gson key names; UserPreferenceRequest nests it under the key userPreferences.
 */
package com.sydetec.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, unlike several of the other models.
 */
public class UserPreference {

    @SerializedName("genderId")
    private String genderId;

    @SerializedName("religionId")
    private String religionId;

    @SerializedName("regionId")
    private String regionId;

    /**
     * Integer rather than int, so a missing key leaves null; callers that unbox either getter into
     * an int must check for null first.
     */
    @SerializedName("isSharedList")
    private Integer isSharedList;

    @SerializedName("isSuggestedName")
    private Integer isSuggestedName;

    public String getGenderId() {
        return genderId;
    }

    public Integer getIsSharedList() {
        return isSharedList;
    }

    public Integer getIsSuggestedName() {
        return isSuggestedName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getReligionId() {
        return religionId;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public void setIsSharedList(Integer isSharedList) {
        this.isSharedList = isSharedList;
    }

    public void setIsSuggestedName(Integer isSuggestedName) {
        this.isSuggestedName = isSuggestedName;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setReligionId(String religionId) {
        this.religionId = religionId;
    }
}
