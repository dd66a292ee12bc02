/*
 * Envelope for a server reply that carries an AppConfig: a message, a boolean status and the
 * payload under the JSON key data, read back through the getters.
 */
package com.sydetec.app.response;

import com.sydetec.app.model.AppConfig;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AppConfigResponse implements Serializable {

    @SerializedName("message")
    private String message;

    /**
     * Primitive boolean, so a reply with no status key reads as false.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private AppConfig appConfig;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
