/*
 * Carries one user's like or unlike of one name as three ints bound to the JSON keys like, nameId
 * and userId; the class stores whatever like value it is given without checking its range.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class NameLikeUnlike implements Serializable {

	@SerializedName("like")
	private int like;
	@SerializedName("nameId")
	private int nameId;
	@SerializedName("userId")
	private int userId;

	public int getLike() {
		return like;
	}

	public int getNameId() {
		return nameId;
	}

	public int getUserId() {
		return userId;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public void setNameId(int nameId) {
		this.nameId = nameId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
