/*
 * Envelope for a reply that carries one Feedback object under the JSON key data, together with a
 * message and a boolean status.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.Feedback;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FeedbackResponse implements Serializable {

    @SerializedName("message")
    private String message;

    /**
     * Primitive boolean, so a reply with no status key reads as false.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private Feedback feedback;

    public Feedback getFeedback() {
        return feedback;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
