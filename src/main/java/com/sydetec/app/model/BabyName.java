/*
 * Holds one baby name as Gson reads it from or writes it to JSON, and as it is passed between
 * components through Java serialization. Several fields accept two JSON spellings, so one class
 * reads both the camel-case payload and a capitalised one (Id, Name, GenderNumber, Meaning).
 * Equality and hashing rest on nameId alone, so collections treat two objects with the same id as
 * one name whatever their other fields hold.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import app.babyname.dao.NameListHolder;
import com.google.gson.annotations.SerializedName;

public class BabyName implements Serializable {

    /**
     * Read from either nameId or Id, but Gson writes only the primary name nameId, so a payload
     * read with Id comes back out under a different key.
     */
    @SerializedName(value = "nameId", alternate = {"Id"})
    private int nameId;

    @SerializedName(value = "nameEnglish", alternate = {"Name"})
    private String babyName;

    @SerializedName(value = "gender", alternate = {"GenderNumber"})
    private int babyGender;

    @SerializedName(value = "description", alternate = {"Meaning"})
    private String meaning;

    /**
     * Boxed Long, so it stays null when the key is missing, unlike the int fields below, which
     * fall back to 0.
     */
    @SerializedName("createdDate")
    private Long createdOn;

    @SerializedName("createdByUser")
    private String createdBy;

    @SerializedName("updatedDate")
    private Long modifiedOn;

    /**
     * Has no annotation, so Gson maps it under its own field name, modifiedBy; the same holds for
     * isActive, isFavourite and NameCategoryIDs.
     */
    private String modifiedBy;

    @SerializedName("metaphone1")
    private String metaphone1;

    @SerializedName("metaphone2")
    private String metaphone2;

    @SerializedName("noOfFavourite")
    private int noOfFavourite;

    @SerializedName("noOfViews")
    private int noOfViews;

    @SerializedName("rashiId")
    private int rashiId;

    @SerializedName("nakshatraId")
    private int nakshatraId;

    @SerializedName("variantNameId")
    private int variantNameId;

    @SerializedName("length")
    private int length;

    @SerializedName("numerology")
    private int numerology;

    @SerializedName("religion")
    private String religion;

    @SerializedName("varientOf")
    private String varientOf;

    /**
     * Category ids kept as the raw JSON string; nothing in this class parses it into
     * NameCategoryIDs, so the two are set separately.
     */
    @SerializedName("categoryIds")
    private String jsonCID;

    @SerializedName("godNameId")
    private String godNameId;

    /**
     * The JSON key up maps onto popularity, and down onto the field of the same name.
     */
    @SerializedName("up")
    private int popularity;

    @SerializedName("down")
    private int down;

    /**
     * Gson builds this class through its implicit no-argument constructor, so this initializer
     * runs and a name stays active when the payload has no isActive key.
     */
    private boolean isActive = true;

    private boolean isFavourite;

    /**
     * Java serialization of a BabyName writes this holder too, so its run-time type must be
     * Serializable or writing the object fails.
     */
    private NameListHolder NameCategoryIDs;

    public int getBabyGender() {
        return babyGender;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Long getCreatedOn() {
        return createdOn;
    }

    public int getDown() {
        return down;
    }

    public String getGodNameId() {
        return godNameId;
    }

    public String getJsonCID() {
        return jsonCID;
    }

    public int getLength() {
        return length;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getMetaphone1() {
        return metaphone1;
    }

    public String getMetaphone2() {
        return metaphone2;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Long getModifiedOn() {
        return modifiedOn;
    }

    public int getNakshatraId() {
        return nakshatraId;
    }

    public NameListHolder getNameCategoryIDs() {
        return NameCategoryIDs;
    }

    public int getNameId() {
        return nameId;
    }

    public int getNoOfFavourite() {
        return noOfFavourite;
    }

    public int getNoOfViews() {
        return noOfViews;
    }

    public int getNumerology() {
        return numerology;
    }

    public int getPopularity() {
        return popularity;
    }

    public int getRashiId() {
        return rashiId;
    }

    public String getReligion() {
        return religion;
    }

    public int getVariantNameId() {
        return variantNameId;
    }

    public String getVarientOf() {
        return varientOf;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setBabyGender(int babyGender) {
        this.babyGender = babyGender;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Long createdOn) {
        this.createdOn = createdOn;
    }

    public void setDown(int down) {
        this.down = down;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setGodNameId(String godNameId) {
        this.godNameId = godNameId;
    }

    public void setJsonCID(String jsonCID) {
        this.jsonCID = jsonCID;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setMetaphone1(String metaphone1) {
        this.metaphone1 = metaphone1;
    }

    public void setMetaphone2(String metaphone2) {
        this.metaphone2 = metaphone2;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setNakshatraId(int nakshatraId) {
        this.nakshatraId = nakshatraId;
    }

    public void setNameCategoryIDs(NameListHolder nameCategoryIDs) {
        NameCategoryIDs = nameCategoryIDs;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setNoOfFavourite(int noOfFavourite) {
        this.noOfFavourite = noOfFavourite;
    }

    public void setNoOfViews(int noOfViews) {
        this.noOfViews = noOfViews;
    }

    public void setNumerology(int numerology) {
        this.numerology = numerology;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setRashiId(int rashiId) {
        this.rashiId = rashiId;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setVariantNameId(int variantNameId) {
        this.variantNameId = variantNameId;
    }

    public void setVarientOf(String varientOf) {
        this.varientOf = varientOf;
    }

    /**
     * Compares only nameId, so two objects for id 7 are equal even if one is marked favourite and
     * the other is not, and a list's contains or remove finds either.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BabyName) {
            return ((BabyName) obj).getNameId() == getNameId();
        } else {
            return false;
        }
    }

    /**
     * Returns nameId directly, which keeps hashing consistent with equals; id 42 hashes to 42, and
     * objects left with the default id 0 all share one bucket.
     */
    @Override
    public int hashCode() {
        return getNameId();
    }

}
