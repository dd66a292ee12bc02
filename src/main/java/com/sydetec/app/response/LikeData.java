/*
 * Holds like and dislike counts, read from the capitalised JSON keys Likes and Dislikes; a missing
 * key leaves its count at 0.
 */
package com.sydetec.app.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LikeData implements Serializable {

    @SerializedName("Likes")
    private int likes;

    @SerializedName("Dislikes")
    private int dislikes;

    public int getDislikes() {
        return dislikes;
    }

    public int getLikes() {
        return likes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
