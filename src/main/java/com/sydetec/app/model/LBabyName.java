/*
 * Maps one name record from JSON whose keys are capitalised (Gender, Id, Meaning, Name, Religion),
 * with a getter and setter for each.
 */
package com.sydetec.app.model;

import com.google.gson.annotations.SerializedName;

public class LBabyName {

    @SerializedName("Gender")
    private String gender;
    /**
     * Typed Object so Gson accepts any JSON value here; a number comes back as Double and a string
     * as String, so callers must check the type before casting.
     */
    @SerializedName("Id")
    private Object id;
    @SerializedName("Meaning")
    private String meaning;
    @SerializedName("Name")
    private String name;
    @SerializedName("Religion")
    private Object religion;

    public String getGender() {
        return gender;
    }

    public Object getId() {
        return id;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getName() {
        return name;
    }

    public Object getReligion() {
        return religion;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReligion(Object religion) {
        this.religion = religion;
    }

}
