/*
 * Holds five text details of a category, filled either by Gson or through the five-argument
 * constructor. Each field reads a capitalised JSON key or its camel-case alternate, and Gson
 * writes only the capitalised one.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CategoryAdditionalInfo implements Serializable {

    /**
     * Empty constructor that Gson can use to build an instance; every field stays null until set.
     */
    public CategoryAdditionalInfo() {
    }

    /**
     * Assigns the arguments in the order given, so swapping rashiLetters and nakshatraLetters at a
     * call site compiles but stores each in the other's field.
     */
    public CategoryAdditionalInfo(String rashiLetters, String nakshatraLetters, String categoryLevel, String nameListTitle, String helpText) {
        this.rashiLetters = rashiLetters;
        this.nakshatraLetters = nakshatraLetters;
        this.categoryLevel = categoryLevel;
        this.nameListTitle = nameListTitle;
        this.helpText = helpText;
    }

    /**
     * On read, either RashiLetters or rashiLetters fills this field; on write it always appears as
     * RashiLetters.
     */
    @SerializedName(value = "RashiLetters", alternate = {"rashiLetters"})
    private String rashiLetters;

    @SerializedName(value = "NakshatraLetters", alternate = {"nakshatraLetters"})
    private String nakshatraLetters;

    @SerializedName(value = "CategoryLevel", alternate = {"categoryLevel"})
    private String categoryLevel;

    @SerializedName(value = "NameListTitle", alternate = {"nameListTitle"})
    private String nameListTitle;

    @SerializedName(value = "HelpText", alternate = {"helpText"})
    private String helpText;


    public String getCategoryLevel() {
        return categoryLevel;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getNakshatraLetters() {
        return nakshatraLetters;
    }

    public String getNameListTitle() {
        return nameListTitle;
    }

    public String getRashiLetters() {
        return rashiLetters;
    }

    public void setCategoryLevel(String categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }


    public void setNakshatraLetters(String nakshatraLetters) {
        this.nakshatraLetters = nakshatraLetters;
    }

    public void setNameListTitle(String nameListTitle) {
        this.nameListTitle = nameListTitle;
    }

    public void setRashiLetters(String rashiLetters) {
        this.rashiLetters = rashiLetters;
    }

}
