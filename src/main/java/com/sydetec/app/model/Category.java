/*
 * Holds one category as Gson reads it from JSON and as it is passed on through Java serialization.
 * Parent, gender, religion and region links arrive as raw strings in the json fields, while
 * separate NameListHolder fields hold the same kinds of link as objects. This class converts
 * neither into the other, so the two sets are filled independently. The selected and subReligion
 * flags carry no JSON annotation, and equality and hashing use categoryID alone.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import app.babyname.dao.NameListHolder;
import com.google.gson.annotations.SerializedName;

public class Category implements Serializable {

    /**
     * The JSON key categoryId fills categoryID; when it is missing the field falls back to 0,
     * which equals and hashCode then treat like any other id.
     */
    @SerializedName("categoryId")
    private int categoryID;

    /**
     * The JSON keys active, trending and suggested drop the is prefix that the field names carry,
     * and Gson matches only the annotated key.
     */
    @SerializedName("active")
    private boolean isActive;

    @SerializedName("trending")
    private boolean isTrending;

    @SerializedName("suggested")
    private boolean isSuggested;

    /**
     * Boxed Long, left null when the key is absent.
     */
    @SerializedName("createdOn")
    private Long createdOn;

    @SerializedName("createdBy")
    private String createdBy;

    @SerializedName("modifiedOn")
    private Long modifiedOn;

    @SerializedName("modifiedBy")
    private String modifiedBy;

    /**
     * Kept as a String, so ordering by it directly compares text: "10" sorts before "9".
     */
    @SerializedName("sequence")
    private String sequence;

    /**
     * The key keeps the same spelling as the field, so the JSON must use singleSelecteionMode
     * exactly for the flag to load.
     */
    @SerializedName("singleSelecteionMode")
    private boolean singleSelecteionMode;

    @SerializedName("subCategoryDetails")
    private String subCategoryDetails;

    @SerializedName("subcategoryImagePath")
    private String subcategoryImagePath;

    @SerializedName("largeImagePath")
    private String largeImagePath;

    @SerializedName("name")
    private String name;

    public boolean isTrending() {
        return isTrending;
    }

    public void setTrending(boolean trending) {
        this.isTrending = trending;
    }

    public boolean isSuggested() {
        return isSuggested;
    }

    public void setSuggested(boolean suggested) {
        this.isSuggested = suggested;
    }

    public String getSubcategoryImagePath() {
        return subcategoryImagePath;
    }

    public void setSubcategoryImagePath(String subcategoryImagePath) {
        this.subcategoryImagePath = subcategoryImagePath;
    }

    public boolean isSingleSelecteionMode() {
        return singleSelecteionMode;
    }

    public void setSingleSelecteionMode(boolean singleSelecteionMode) {
        this.singleSelecteionMode = singleSelecteionMode;
    }

    /**
     * Reads subReligion, which is declared further down with no JSON annotation, so Gson maps it
     * under its own name.
     */
    public boolean isSubReligion() {
        return subReligion;
    }

    public void setSubReligion(boolean subReligion) {
        this.subReligion = subReligion;
    }

    @SerializedName("categoryCode")
    private String categoryCode;

    /**
     * Raw parentId string; parentID below is a separate NameListHolder and is not derived from
     * this text.
     */
    @SerializedName("parentId")
    private String jsonPID;

    @SerializedName("gender")
    private String jsonGenderID;

    @SerializedName("religion")
    private String jsonReligionID;

    @SerializedName("region")
    private String jsonRegionID;

    @SerializedName("additionalInfo")
    private String categoryAdditionalInfo;

    /**
     * Java serialization of a Category writes these four holders as well, so their run-time type
     * must be Serializable or writing the object fails.
     */
    private NameListHolder parentID;

    private NameListHolder genderIDs;

    private NameListHolder religionIDs;

    private NameListHolder regionIDs;

    /**
     * Has no annotation, so Gson reads and writes it under the key selected; it defaults to false.
     */
    private boolean selected;

    private boolean subReligion;

    public String getSubCategoryDetails() {
        return subCategoryDetails;
    }

    public void setSubCategoryDetails(String subCategoryDetails) {
        this.subCategoryDetails = subCategoryDetails;
    }

    /**
     * These annotated local paths sit beside the remote subcategoryImagePath and largeImagePath,
     * and each pair is set independently.
     */
    @SerializedName("localDrawablePath")
    private String localDrawablePath;

    @SerializedName("localLargeImagePath")
    private String localLargeImagePath;

    public String getLocalDrawablePath() {
        return localDrawablePath;
    }

    public void setLocalDrawablePath(String localDrawablePath) {
        this.localDrawablePath = localDrawablePath;
    }

    public String getLocalLargeImagePath() {
        return localLargeImagePath;
    }

    public void setLocalLargeImagePath(String localLargeImagePath) {
        this.localLargeImagePath = localLargeImagePath;
    }

    public String getCategoryAdditionalInfo() {
        return categoryAdditionalInfo;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Long getCreatedOn() {
        return createdOn;
    }

    public NameListHolder getGenderIDs() {
        return genderIDs;
    }

    public String getJsonGenderID() {
        return jsonGenderID;
    }

    public String getJsonPID() {
        return jsonPID;
    }

    public String getJsonRegionID() {
        return jsonRegionID;
    }

    public String getJsonReligionID() {
        return jsonReligionID;
    }

    public String getLargeImagePath() {
        return largeImagePath;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Long getModifiedOn() {
        return modifiedOn;
    }

    public String getName() {
        return name;
    }

    public NameListHolder getParentID() {
        return parentID;
    }

    public NameListHolder getRegionIDs() {
        return regionIDs;
    }

    public NameListHolder getReligionIDs() {
        return religionIDs;
    }

    public String getSequence() {
        return sequence;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCategoryAdditionalInfo(String categoryAdditionalInfo) {
        this.categoryAdditionalInfo = categoryAdditionalInfo;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Long createdOn) {
        this.createdOn = createdOn;
    }

    public void setGenderIDs(NameListHolder genderIDs) {
        this.genderIDs = genderIDs;
    }

    public void setJsonGenderID(String jsonGenderID) {
        this.jsonGenderID = jsonGenderID;
    }

    public void setJsonPID(String jsonPID) {
        this.jsonPID = jsonPID;
    }

    public void setJsonRegionID(String jsonRegionID) {
        this.jsonRegionID = jsonRegionID;
    }

    public void setJsonReligionID(String jsonReligionID) {
        this.jsonReligionID = jsonReligionID;
    }

    public void setLargeImagePath(String largeImagePath) {
        this.largeImagePath = largeImagePath;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentID(NameListHolder parentID) {
        this.parentID = parentID;
    }

    public void setRegionIDs(NameListHolder regionIDs) {
        this.regionIDs = regionIDs;
    }

    public void setReligionIDs(NameListHolder religionIDs) {
        this.religionIDs = religionIDs;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * Matches on categoryID only, so a selected and an unselected copy of category 5 are equal and
     * a list's contains finds either.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Category) {
            return ((Category) obj).getCategoryID() == getCategoryID();
        } else {
            return false;
        }
    }

    /**
     * Returns categoryID itself, which keeps hashing in line with equals; id 12 hashes to 12.
     */
    @Override
    public int hashCode() {
        return getCategoryID();
    }

}
