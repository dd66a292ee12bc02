/*
 * Holds one entry of the r list in a CombinerResult: a name with its gender label and number,
 * meaning, match text, id and religion, read by Gson from capitalised JSON keys.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CombRes implements Serializable {

    @SerializedName("Name")
    private String name;

    @SerializedName("Gender")
    private String gender;

    /**
     * Boxed Integer, left null when GenderNumber is absent, so unboxing it into an int would then
     * throw.
     */
    @SerializedName("GenderNumber")
    private Integer genderNumber;

    @SerializedName("Meaning")
    private String meaning;

    @SerializedName("Match")
    private String match;

    /**
     * NameID arrives as a String, while BabyName keeps its id as an int, so matching the two takes
     * a parse, which throws NumberFormatException on non-numeric text.
     */
    @SerializedName("NameID")
    private String nameID;

    @SerializedName("Religion")
    private String religion;

    public String getGender() {
        return gender;
    }

    public Integer getGenderNumber() {
        return genderNumber;
    }

    public String getMatch() {
        return match;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getName() {
        return name;
    }

    public String getNameID() {
        return nameID;
    }

    public String getReligion() {
        return religion;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderNumber(Integer genderNumber) {
        this.genderNumber = genderNumber;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameID(String nameID) {
        this.nameID = nameID;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

}
