/*
 * Receives one search response through Gson. It pairs the matched names with TotalCount, a
 * DidYouMean string, a QueryError flag and the SearchParams that produced them, which Gson reads
 * using SearchParams' own key mapping.
 */
package com.sydetec.app.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchResult implements Serializable {

	/**
	 * BabyNames and Facets are left as Object, so Gson keeps their JSON in its generic form: maps,
	 * lists, strings and Double numbers.
	 */
	@SerializedName("BabyNames")
	private Object babyNames;
	@SerializedName("DidYouMean")
	private String didYouMean;
	@SerializedName("Facets")
	private Object facets;
	@SerializedName("QueryError")
	private Boolean queryError;
	@SerializedName("SearchMode")
	private String searchMode;
	@SerializedName("SearchParams")
	private SearchParams searchParams;
	@SerializedName("TotalCount")
	private Integer totalCount;
	/**
	 * Initialised to null, so it stays null, not empty, when the response has no LBabyNames key;
	 * callers must check before iterating. Its getter and setter are spelled getlBabyNames and
	 * setlBabyNames.
	 */
	@SerializedName("LBabyNames")
	private List<BabyName> lBabyNames = null;

	public Object getBabyNames() {
		return babyNames;
	}

	public String getDidYouMean() {
		return didYouMean;
	}

	public Object getFacets() {
		return facets;
	}

	public Boolean getQueryError() {
		return queryError;
	}

	public String getSearchMode() {
		return searchMode;
	}

	public SearchParams getSearchParams() {
		return searchParams;
	}

	public Integer getTotalCount() {
		return totalCount;
	}


	public List<BabyName> getlBabyNames() {
		return lBabyNames;
	}

	public void setBabyNames(Object babyNames) {
		this.babyNames = babyNames;
	}

	public void setDidYouMean(String didYouMean) {
		this.didYouMean = didYouMean;
	}

	public void setFacets(Object facets) {
		this.facets = facets;
	}

	public void setQueryError(Boolean queryError) {
		this.queryError = queryError;
	}

	public void setSearchMode(String searchMode) {
		this.searchMode = searchMode;
	}

	public void setSearchParams(SearchParams searchParams) {
		this.searchParams = searchParams;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public void setlBabyNames(List<BabyName> lBabyNames) {
		this.lBabyNames = lBabyNames;
	}

}
