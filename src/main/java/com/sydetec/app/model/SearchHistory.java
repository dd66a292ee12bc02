/*
 * Stores one saved search as an int id, a text of its details and a long creation value, none of
 * them carrying JSON annotations, with a plain getter and setter for each.
 */
package com.sydetec.app.model;

import java.io.Serializable;

public class SearchHistory implements Serializable {

	private long createdOn;
	private String searchDetails;
	private int searchID;

	public long getCreatedOn() {
		return createdOn;
	}

	public String getSearchDetails() {
		return searchDetails;
	}

	public int getSearchID() {
		return searchID;
	}

	public void setCreatedOn(long createdOn) {
		this.createdOn = createdOn;
	}

	public void setSearchDetails(String searchDetails) {
		this.searchDetails = searchDetails;
	}

	public void setSearchID(int searchID) {
		this.searchID = searchID;
	}
}
