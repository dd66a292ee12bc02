/*
 * A Gson-mapped bean with a user's account details: id, user name, password, e-mail, display name,
 * device ID, registration source and mobile number. Each accessor only reads or writes its field
 * with no checks, so empty or null values pass through as given.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the create and update user requests.
 */
public class SignUpUser implements Serializable {

    /**
     * A primitive int, so it is 0 when never set rather than null like the other fields.
     */
    @SerializedName("userId")
    private int userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("password")
    private String password;

    /**
     * Sent as "email", whereas User reads the address from "userEmail".
     */
    @SerializedName("email")
    private String email;

    @SerializedName("displayName")
    private String displayName;

    /**
     * Spelled "deviceID" with a capital ID, matching the member in User.
     */
    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("registeredFrom")
    private String registeredFrom;

    /**
     * The JSON name is "mobile", while the matching member in User is "mobileNo".
     */
    @SerializedName("mobile")
    private String mobile;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getRegisteredFrom() {
        return registeredFrom;
    }

    public void setRegisteredFrom(String registeredFrom) {
        this.registeredFrom = registeredFrom;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
