/*
 * Envelope for a reply that carries a single BabyNameDTL under the JSON key data, next to a
 * message and a boolean status.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.BabyNameDTL;

import com.google.gson.annotations.SerializedName;

public class BabyNameDTLResponse {
    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    /**
     * Null when the reply has no data key; getBabyNameDTL returns it unchanged, with no check.
     */
    @SerializedName("data")
    private BabyNameDTL babyNameDTL;

    public BabyNameDTL getBabyNameDTL() {
        return babyNameDTL;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBabyNameDTL(BabyNameDTL babyNameDTL) {
        this.babyNameDTL = babyNameDTL;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
