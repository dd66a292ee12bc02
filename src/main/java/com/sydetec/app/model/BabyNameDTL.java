/*
 * Holds the detailed view of one name as Gson reads it from JSON: the core fields, nested RashiMST
 * and NakshatraMST objects, and lists of variant and similar names given as BabyName objects.
 * Besides plain getters and setters, a set of with methods writes a field and returns the same
 * instance for chaining. Equality is Object identity, because neither equals nor hashCode is
 * overridden, unlike BabyName.
 */
package com.sydetec.app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BabyNameDTL {

    @SerializedName("id")
    private int id;
    /**
     * No alternate key is declared, so a payload that carries Name or Meaning instead of
     * nameEnglish and description leaves these fields null, unlike BabyName.
     */
    @SerializedName("nameEnglish")
    private String nameEnglish;
    @SerializedName("description")
    private String description;
    @SerializedName("rashiMST")
    private RashiMST rashiMST;
    @SerializedName("nakshatraMST")
    private NakshatraMST nakshatraMST;
    /**
     * An int here, while BabyName keeps varientOf as a String.
     */
    @SerializedName("varientOf")
    private int varientOf;
    @SerializedName("nakshatraId")
    private int nakshatraId;
    /**
     * A double here, while BabyName keeps length as an int.
     */
    @SerializedName("length")
    private double length;
    @SerializedName("numerology")
    private int numerology;
    @SerializedName("religion")
    private String religion;
    /**
     * Stays null when the payload has no such key, so callers must check before iterating; the
     * same holds for similarNames.
     */
    @SerializedName("variantNames")
    private List<BabyName> variantNames = null;
    @SerializedName("similarNames")
    private List<BabyName> similarNames = null;
    /**
     * Boxed so that an absent key can be told apart from false.
     */
    @SerializedName("trending")
    private Boolean trending;
    @SerializedName("gender")
    private int gender;
    @SerializedName("up")
    private int up;
    @SerializedName("down")
    private int down;

    @SerializedName("likeDislike")
    private String likeDislike;

    public void setLikeDislike(String likeDislike) {
        this.likeDislike = likeDislike;
    }

    public String getLikeDislike() {
        return likeDislike;
    }

    public String getDescription() {
        return description;
    }

    public int getDown() {
        return down;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public double getLength() {
        return length;
    }

    public int getNakshatraId() {
        return nakshatraId;
    }

    public NakshatraMST getNakshatraMST() {
        return nakshatraMST;
    }

    public String getNameEnglish() {
        return nameEnglish;
    }

    public int getNumerology() {
        return numerology;
    }

    public RashiMST getRashiMST() {
        return rashiMST;
    }

    public String getReligion() {
        return religion;
    }

    public List<BabyName> getSimilarNames() {
        return similarNames;
    }

    public Boolean getTrending() {
        return trending;
    }

    public int getUp() {
        return up;
    }

    public List<BabyName> getVariantNames() {
        return variantNames;
    }

    public int getVarientOf() {
        return varientOf;
    }

    /**
     * False when trending was never set; getTrending returns null then.
     */
    public boolean isTrending() {
        return trending != null && trending;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDown(int down) {
        this.down = down;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setNakshatraId(int nakshatraId) {
        this.nakshatraId = nakshatraId;
    }

    public void setNakshatraMST(NakshatraMST nakshatraMST) {
        this.nakshatraMST = nakshatraMST;
    }

    public void setNameEnglish(String nameEnglish) {
        this.nameEnglish = nameEnglish;
    }

    public void setNumerology(int numerology) {
        this.numerology = numerology;
    }

    public void setRashiMST(RashiMST rashiMST) {
        this.rashiMST = rashiMST;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setSimilarNames(List<BabyName> similarNames) {
        this.similarNames = similarNames;
    }

    /**
     * Taking a Boolean allows null, which resets trending to unset; a call with a literal true or
     * false binds to the primitive overload below instead.
     */
    public void setTrending(Boolean trending) {
        this.trending = trending;
    }

    /**
     * The primitive value is autoboxed into the Boolean field, so after this call trending is
     * never null.
     */
    public void setTrending(boolean trending) {
        this.trending = trending;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setVariantNames(List<BabyName> variantNames) {
        this.variantNames = variantNames;
    }

    public void setVarientOf(int varientOf) {
        this.varientOf = varientOf;
    }

    /**
     * Each with method changes this object rather than a copy and returns it, so
     * b.withId(3).withUp(5) leaves b itself with id 3 and up 5. Only some fields have one, so
     * nakshatraId, nakshatraMST, varientOf, both lists and likeDislike need their setters.
     */
    public BabyNameDTL withDescription(String description) {
        this.description = description;
        return this;
    }

    public BabyNameDTL withDown(int down) {
        this.down = down;
        return this;
    }

    public BabyNameDTL withGender(int gender) {
        this.gender = gender;
        return this;
    }

    public BabyNameDTL withId(int id) {
        this.id = id;
        return this;
    }

    public BabyNameDTL withLength(double length) {
        this.length = length;
        return this;
    }

    public BabyNameDTL withNameEnglish(String nameEnglish) {
        this.nameEnglish = nameEnglish;
        return this;
    }

    public BabyNameDTL withNumerology(int numerology) {
        this.numerology = numerology;
        return this;
    }

    public BabyNameDTL withRashiMST(RashiMST rashiMST) {
        this.rashiMST = rashiMST;
        return this;
    }

    public BabyNameDTL withReligion(String religion) {
        this.religion = religion;
        return this;
    }

    /**
     * Boxes the argument, so like the primitive setter it always leaves trending non-null.
     */
    public BabyNameDTL withTrending(boolean trending) {
        this.trending = trending;
        return this;
    }

    public BabyNameDTL withUp(int up) {
        this.up = up;
        return this;
    }

}
