/*
 * Holds the options of one search request, which Gson maps to capitalised JSON keys such as
 * FreeSearch, PageIndex and PageSize. Every numeric and flag field is boxed, so each can be null
 * as well as hold a value. With Gson's default settings a null field is left out of the JSON it
 * writes, so an unset option isn't sent at all.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SearchParams implements Serializable {

	@SerializedName("Facets")
	private Facets facets;
	/**
	 * First and last item index, page index and page size are independent fields; nothing here
	 * keeps them consistent with one another.
	 */
	@SerializedName("FirstItemIndex")
	private Integer firstItemIndex;
	@SerializedName("FreeSearch")
	private String freeSearch;
	@SerializedName("FromApp")
	private Boolean fromApp;
	@SerializedName("LastItemIndex")
	private Integer lastItemIndex;
	@SerializedName("ListName")
	private String listName;
	@SerializedName("PageIndex")
	private Integer pageIndex;
	@SerializedName("PageSize")
	private Integer pageSize;
	@SerializedName("ProximitySearch")
	private Boolean proximitySearch;
	/**
	 * Typed Object, so Gson writes any value a caller stores here in the JSON form of its runtime
	 * type.
	 */
	@SerializedName("Sort")
	private Object sort;

	public Facets getFacets() {
		return facets;
	}

	public Integer getFirstItemIndex() {
		return firstItemIndex;
	}

	public String getFreeSearch() {
		return freeSearch;
	}

	public Boolean getFromApp() {
		return fromApp;
	}

	public Integer getLastItemIndex() {
		return lastItemIndex;
	}

	public String getListName() {
		return listName;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Boolean getProximitySearch() {
		return proximitySearch;
	}

	public Object getSort() {
		return sort;
	}

	public void setFacets(Facets facets) {
		this.facets = facets;
	}

	public void setFirstItemIndex(Integer firstItemIndex) {
		this.firstItemIndex = firstItemIndex;
	}

	public void setFreeSearch(String freeSearch) {
		this.freeSearch = freeSearch;
	}

	public void setFromApp(Boolean fromApp) {
		this.fromApp = fromApp;
	}

	public void setLastItemIndex(Integer lastItemIndex) {
		this.lastItemIndex = lastItemIndex;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setProximitySearch(Boolean proximitySearch) {
		this.proximitySearch = proximitySearch;
	}

	public void setSort(Object sort) {
		this.sort = sort;
	}

}
