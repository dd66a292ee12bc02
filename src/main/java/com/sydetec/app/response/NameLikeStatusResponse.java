/*
 * Envelope for a reply whose data object is a LikeData with like and dislike counts, beside a
 * message and a boolean status.
 */
package com.sydetec.app.response;

import com.google.gson.annotations.SerializedName;

public class NameLikeStatusResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    /**
     * Null when the reply has no data key, so callers of getLikeData must check it before reading
     * the counts.
     */
    @SerializedName("data")
    private LikeData likeData;

    public LikeData getLikeData() {
        return likeData;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setLikeData(LikeData likeData) {
        this.likeData = likeData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
