/*
 * Holds one folder's description record as Gson maps it, with each field bound to the JSON key in
 * its annotation and read or replaced through plain getters and setters. Because the class is
 * Serializable, Java serialization of an instance also needs whatever Map is stored in userList to
 * be serializable.
 */
package com.sydetec.app.model;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class FolderFavDesc implements Serializable {

	@SerializedName("createdByUserId")
	private int createdByUserId;
	@SerializedName("folderDescription")
	private String folderDescription;
	@SerializedName("folderId")
	private int folderId;
	@SerializedName("sharedWithUserId")
	private int sharedWithUserId;
	/**
	 * Gson turns each JSON object key here into an Integer, so the map is looked up by numeric id.
	 */
	@SerializedName("userList")
	private Map<Integer, String> userList;

	public int getCreatedByUserId() {
		return createdByUserId;
	}

	public String getFolderDescription() {
		return folderDescription;
	}

	public int getFolderId() {
		return folderId;
	}

	public int getSharedWithUserId() {
		return sharedWithUserId;
	}

	public Map<Integer, String> getUserList() {
		return userList;
	}

	public void setCreatedByUserId(int createdByUserId) {
		this.createdByUserId = createdByUserId;
	}

	public void setFolderDescription(String folderDescription) {
		this.folderDescription = folderDescription;
	}

	public void setFolderId(int folderId) {
		this.folderId = folderId;
	}

	public void setSharedWithUserId(int sharedWithUserId) {
		this.sharedWithUserId = sharedWithUserId;
	}

	/**
	 * Stores the caller's map reference itself, so later changes to that map show through
	 * getUserList.
	 */
	public void setUserList(Map<Integer, String> userList) {
		this.userList = userList;
	}
}
