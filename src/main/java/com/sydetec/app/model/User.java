/*
 * A user record that Gson maps from the userId, userName, userEmail, mobileNo, password, deviceID,
 * firstName, lastName and displayName members. It also has an id field without @SerializedName,
 * and every accessor only reads or writes its field with no checks.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Signed-in user, stored in the User table and answered by the user endpoints.
 */
public class User implements Serializable {

    private int id;

    @SerializedName("userId")
    private int userId;

    @SerializedName("userName")
    private String userName;

    /**
     * The JSON name is "userEmail", unlike "email" in SignUpUser.
     */
    @SerializedName("userEmail")
    private String userEmail;

    /**
     * The JSON name is "mobileNo", while SignUpUser sends "mobile".
     */
    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("password")
    private String password;

    @SerializedName("deviceID")
    private String deviceID;

    /**
     * firstName and lastName have no counterpart in SignUpUser.
     */
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * May be null, and then HomePageActivity's drawer shows userName instead.
     */
    @SerializedName("displayName")
    private String displayName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
