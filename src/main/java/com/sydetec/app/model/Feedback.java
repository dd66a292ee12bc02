/*
 * Carries one feedback submission for Gson to map to and from JSON: sender details, subject,
 * message, two numeric ratings and a chosen option, each under a key equal to its field name. It
 * holds data only, through getters and setters.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Feedback implements Serializable {

    /**
     * Every annotation repeats the field name, so renaming a field keeps its JSON key unchanged.
     */
    @SerializedName("feedbackFrom")
    private String feedbackFrom;

    @SerializedName("userName")
    private String userName;

    @SerializedName("email")
    private String email;

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    /**
     * Boxed Integer, so an unset rating stays null, and a default Gson instance leaves null fields
     * out of the JSON it writes; the key then disappears instead of reading 0. The same holds for
     * recommendApp.
     */
    @SerializedName("rateApp")
    private Integer rateApp;

    @SerializedName("recommendApp")
    private Integer recommendApp;

    @SerializedName("feedbackOption")
    private String feedbackOption;


    public String getEmail() {
        return email;
    }

    public String getFeedbackFrom() {
        return feedbackFrom;
    }

    public String getFeedbackOption() {
        return feedbackOption;
    }

    public String getMessage() {
        return message;
    }

    public Integer getRateApp() {
        return rateApp;
    }

    public Integer getRecommendApp() {
        return recommendApp;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeedbackFrom(String feedbackFrom) {
        this.feedbackFrom = feedbackFrom;
    }

    public void setFeedbackOption(String feedbackOption) {
        this.feedbackOption = feedbackOption;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRateApp(Integer rateApp) {
        this.rateApp = rateApp;
    }

    public void setRecommendApp(Integer recommendApp) {
        this.recommendApp = recommendApp;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
