/*
 * A plain bean that Gson fills from the configKey and configValue JSON members; its accessors only
 * pass the strings through.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One configuration key and its value.
 */
public class AppConfig implements Serializable {

    /**
     * Either string stays null when its member is missing from the JSON.
     */
    @SerializedName("configKey")
    private String configKey;

    @SerializedName("configValue")
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
