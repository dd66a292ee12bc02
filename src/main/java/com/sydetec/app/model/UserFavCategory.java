/*
 * Describes one of a user's favourite lists, tying its own id to a folder id and a user id. It
 * also holds the list's name, description, type, colour and two timestamps. No field has a JSON
 * annotation, so any Gson mapping uses the field names as keys.
 */
package com.sydetec.app.model;

import java.io.Serializable;

public class UserFavCategory implements Serializable {

	/**
	 * The list's colour, 1 to 5, as the new-list screen's radio buttons number them.
	 */
	private int color;
	/**
	 * Boxed Long timestamps stay null until set, unlike the int ids, which start at 0.
	 */
	private Long createdOn;
	private String description;
	private int favCategoryID;
	private int favFolderId;
	private Long modifiedOn;
	private String name;
	/**
	 * The type is free text; nothing here limits its values.
	 */
	private String type;
	private int userId;

	public int getColor() {
		return color;
	}

	public Long getCreatedOn() {
		return createdOn;
	}

	public String getDescription() {
		return description;
	}

	public int getFavCategoryID() {
		return favCategoryID;
	}

	public int getFavFolderId() {
		return favFolderId;
	}

	public Long getModifiedOn() {
		return modifiedOn;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public int getUserId() {
		return userId;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setCreatedOn(Long createdOn) {
		this.createdOn = createdOn;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFavCategoryID(int favCategoryID) {
		this.favCategoryID = favCategoryID;
	}

	public void setFavFolderId(int favFolderId) {
		this.favFolderId = favFolderId;
	}

	public void setModifiedOn(Long modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
