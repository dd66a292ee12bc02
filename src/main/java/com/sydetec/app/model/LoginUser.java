/*
 * A Gson-mapped request bean holding a user id, user name, password and old password, where each
 * accessor only reads or writes its field.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login, password and delete requests; passwords travel as md5 hex.
 */
public class LoginUser implements Serializable {

    /**
     * An int, so it is 0 when never set, while the string fields default to null.
     */
    @SerializedName("userId")
    private int userId;

    /**
     * The JSON name is all lowercase "username", unlike "userName" in SignUpUser and User.
     */
    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("oldPassword")
    private String oldPassword;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
