/*
 * Carries a user's suggestion of a name between the app and JSON via Gson, with each field tied to
 * the lowercase key in its annotation. Ids are boxed Integer, so an absent id reads as null. The
 * fields enteredDate, origin, religion, spellCheck, suggestedFrom and userEmail are plain Object
 * and accept any JSON value type.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SuggestName implements Serializable {

	@SerializedName("description")
	private String description;
	/**
	 * Gson turns a JSON object here into a map, an array into a list and a number into Double, so
	 * any cast must match the shape actually sent.
	 */
	@SerializedName("enteredDate")
	private Object enteredDate;
	@SerializedName("id")
	private Integer id;
	@SerializedName("name")
	private String name;
	@SerializedName("nameFor")
	private String nameFor;
	@SerializedName("nameId")
	private Integer nameId;
	@SerializedName("origin")
	private Object origin;
	@SerializedName("religion")
	private Object religion;
	/**
	 * Stored as a String, independent of religion; setting one leaves the other untouched.
	 */
	@SerializedName("religionId")
	private String religionId;
	@SerializedName("spellCheck")
	private Object spellCheck;
	@SerializedName("suggestedFrom")
	private Object suggestedFrom;
	@SerializedName("userEmail")
	private Object userEmail;
	/**
	 * Unboxing a null userId into an int throws NullPointerException, so check it first when the
	 * key may be absent.
	 */
	@SerializedName("userId")
	private Integer userId;

	public String getDescription() {
		return description;
	}

	public Object getEnteredDate() {
		return enteredDate;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNameFor() {
		return nameFor;
	}

	public Integer getNameId() {
		return nameId;
	}

	public Object getOrigin() {
		return origin;
	}

	public Object getReligion() {
		return religion;
	}

	public String getReligionId() {
		return religionId;
	}

	public Object getSpellCheck() {
		return spellCheck;
	}

	public Object getSuggestedFrom() {
		return suggestedFrom;
	}

	public Object getUserEmail() {
		return userEmail;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnteredDate(Object enteredDate) {
		this.enteredDate = enteredDate;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameFor(String nameFor) {
		this.nameFor = nameFor;
	}

	public void setNameId(Integer nameId) {
		this.nameId = nameId;
	}

	public void setOrigin(Object origin) {
		this.origin = origin;
	}

	public void setReligion(Object religion) {
		this.religion = religion;
	}

	public void setReligionId(String religionId) {
		this.religionId = religionId;
	}

	public void setSpellCheck(Object spellCheck) {
		this.spellCheck = spellCheck;
	}

	public void setSuggestedFrom(Object suggestedFrom) {
		this.suggestedFrom = suggestedFrom;
	}

	public void setUserEmail(Object userEmail) {
		this.userEmail = userEmail;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
