package com.sydetec.app.response;

import com.sydetec.app.model.BabyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.babyname.dao.NameListHolder;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose data is a list of names; the getter also fills each name's parsed category ids.
 */
public class BabyNameResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private List<BabyName> babyNameList;

    /**
     * Null if data was absent or null; throws NullPointerException if any name has a null category
     * string. Each call re-splits and overwrites the parsed ids on the same objects.
     */
    public List<BabyName> getBabyNameList() {
        if (babyNameList == null) {
            return null;
        }
        List<BabyName> babyNames = new ArrayList<BabyName>();
        for (BabyName name : babyNameList) {
            // The category ids arrive as one comma-separated string
            name.setNameCategoryIDs(new NameListHolder(Arrays.asList(name.getJsonCID().split(","))));
            babyNames.add(name);
        }
        return babyNames;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBabyNameList(List<BabyName> babyNameList) {
        this.babyNameList = babyNameList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
