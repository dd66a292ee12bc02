/*
 * Envelope for a reply that carries a list of categories under data, along with a message and a
 * status. Each Category arrives with its parent, religion, region and gender ids as
 * comma-separated strings, and getCategoryList turns them into NameListHolder lists before handing
 * the categories out.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.Category;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.babyname.dao.NameListHolder;
import com.google.gson.annotations.SerializedName;

public class CategoryResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private List<Category> categoryList;

    /**
     * Builds a fresh list on every call, empty rather than null when data is missing, and rewrites
     * the parsed id holders on the same Category objects each time.
     */
    public List<Category> getCategoryList() {
        List<Category> categories = new ArrayList<Category>();
        if (categoryList != null && categoryList.size() > 0)
            for (Category category : categoryList) {
                // A category whose parent id string is null is dropped from the result entirely,
                // while a blank one is kept with a null parent holder.
                if (category.getJsonPID() != null) {
                    // Each id field arrives as a comma-separated string; blank means none
                    if (category.getJsonPID() != null && !category.getJsonPID().trim().isEmpty())
                        category.setParentID(new NameListHolder(Arrays.asList(category.getJsonPID().split(","))));
                    else category.setParentID(null);
                    // split does no trimming and drops trailing empty pieces, so "3, 7," yields
                    // "3" and " 7".
                    if (category.getJsonReligionID() != null && !category.getJsonReligionID().trim().isEmpty())
                        category.setReligionIDs(new NameListHolder(Arrays.asList(category.getJsonReligionID().split(","))));
                    else category.setReligionIDs(null);
                    if (category.getJsonRegionID() != null && !category.getJsonRegionID().trim().isEmpty())
                        category.setRegionIDs(new NameListHolder(Arrays.asList(category.getJsonRegionID().split(","))));
                    else category.setRegionIDs(null);
                    if (category.getJsonGenderID() != null && !category.getJsonGenderID().trim().isEmpty())
                        category.setGenderIDs(new NameListHolder(Arrays.asList(category.getJsonGenderID().split(","))));
                    else category.setGenderIDs(null);
                    categories.add(category);
                }
            }
        return categories;

    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
