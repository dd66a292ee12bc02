/*
 * Maps one master-table row from JSON into seven fields, using the same keys as RashiMST, so one
 * payload can be read into either class. Each field has a plain setter and a with-prefixed setter.
 * The with forms return this so calls chain on one instance, for example new
 * NakshatraMST().withId(3).withSequence(1). Both forms write the same field, so whichever runs
 * last wins.
 */
package com.sydetec.app.model;

import com.google.gson.annotations.SerializedName;

public class NakshatraMST {

    /**
     * Held as Object because its JSON shape isn't fixed here; Gson fills it with whatever value
     * type the payload carries, or null when the key is absent.
     */
    @SerializedName("excludeLatters")
    private Object excludeLatters;
    @SerializedName("id")
    private int id;
    @SerializedName("rashiDescription")
    private String rashiDescription;
    @SerializedName("rashiLetter")
    private String rashiLetter;
    @SerializedName("rashiName")
    private String rashiName;
    /**
     * Primitive ints stay 0 when the key is missing from the JSON, so a sent 0 can't be told apart
     * from an absent value.
     */
    @SerializedName("sequence")
    private int sequence;
    @SerializedName("type")
    private int type;

    public Object getExcludeLatters() {
        return excludeLatters;
    }

    public int getId() {
        return id;
    }

    public String getRashiDescription() {
        return rashiDescription;
    }

    public String getRashiLetter() {
        return rashiLetter;
    }

    public String getRashiName() {
        return rashiName;
    }

    public int getSequence() {
        return sequence;
    }

    public int getType() {
        return type;
    }

    public void setExcludeLatters(Object excludeLatters) {
        this.excludeLatters = excludeLatters;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRashiDescription(String rashiDescription) {
        this.rashiDescription = rashiDescription;
    }

    public void setRashiLetter(String rashiLetter) {
        this.rashiLetter = rashiLetter;
    }

    public void setRashiName(String rashiName) {
        this.rashiName = rashiName;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NakshatraMST withExcludeLatters(Object excludeLatters) {
        this.excludeLatters = excludeLatters;
        return this;
    }

    public NakshatraMST withId(int id) {
        this.id = id;
        return this;
    }

    public NakshatraMST withRashiDescription(String rashiDescription) {
        this.rashiDescription = rashiDescription;
        return this;
    }

    public NakshatraMST withRashiLetter(String rashiLetter) {
        this.rashiLetter = rashiLetter;
        return this;
    }

    public NakshatraMST withRashiName(String rashiName) {
        this.rashiName = rashiName;
        return this;
    }

    public NakshatraMST withSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public NakshatraMST withType(int type) {
        this.type = type;
        return this;
    }

}
