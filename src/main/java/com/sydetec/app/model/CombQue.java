/*
 * Holds the q part of a CombinerResult: two names, each with a gender label and a gender number,
 * mapped by Gson from capitalised JSON keys. It has no logic beyond getters and setters.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CombQue implements Serializable {

    /**
     * Keys are case-sensitive, so name1 in lower case would not fill this field.
     */
    @SerializedName("Name1")
    private String name1;

    @SerializedName("Name1Gender")
    private String name1Gender;

    /**
     * Boxed Integer, so a missing Name1GenderNumber key leaves null rather than 0, and unboxing it
     * into an int then throws NullPointerException; the same applies to name2GenderNumber.
     */
    @SerializedName("Name1GenderNumber")
    private Integer name1GenderNumber;

    @SerializedName("Name2")
    private String name2;

    @SerializedName("Name2Gender")
    private String name2Gender;

    @SerializedName("Name2GenderNumber")
    private Integer name2GenderNumber;


    public String getName1() {
        return name1;
    }

    public String getName1Gender() {
        return name1Gender;
    }

    public Integer getName1GenderNumber() {
        return name1GenderNumber;
    }

    public String getName2() {
        return name2;
    }

    public String getName2Gender() {
        return name2Gender;
    }

    public Integer getName2GenderNumber() {
        return name2GenderNumber;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName1Gender(String name1Gender) {
        this.name1Gender = name1Gender;
    }

    public void setName1GenderNumber(Integer name1GenderNumber) {
        this.name1GenderNumber = name1GenderNumber;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setName2Gender(String name2Gender) {
        this.name2Gender = name2Gender;
    }

    public void setName2GenderNumber(Integer name2GenderNumber) {
        this.name2GenderNumber = name2GenderNumber;
    }

}
