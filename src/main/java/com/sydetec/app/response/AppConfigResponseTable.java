package com.sydetec.app.response;

import com.sydetec.app.model.AppConfig;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose data holds every configuration row; callers read the list through the field.
 */
public class AppConfigResponseTable implements Serializable {

    @SerializedName("message")
    private String message;

    /**
     * A primitive, so it is false when the key is missing.
     */
    @SerializedName("status")
    private boolean status;

    /**
     * Null, not an empty list, when the response has no data key, so check it before iterating.
     */
    @SerializedName("data")
    public List<Data> data;

    /**
     * One configuration row.
     */
    public static class Data extends AppConfig {
    }

    public List<Data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
