/*
 * Envelope for a reply that carries one SuggestName under data, together with a message and a
 * status.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.SuggestName;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SuggestNameResponse implements Serializable {

    @SerializedName("message")
    private String message;
    /**
     * Boxed Boolean, unlike the primitive status in the other responses, so a missing status key
     * leaves it null, and using getStatus directly as an if condition then throws
     * NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("data")
    private SuggestName suggestName;

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public SuggestName getsuggestName() {
        return suggestName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setsuggestName(SuggestName suggestName) {
        this.suggestName = suggestName;
    }
}
