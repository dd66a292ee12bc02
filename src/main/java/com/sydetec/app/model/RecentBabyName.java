/*
 * Holds one baby-name record that Gson can fill from two JSON shapes. For gender, name, meaning
 * and nameId, the annotation accepts an alternate key (GenderNumber, Name, Meaning, Id) as well as
 * its main key, so a record in the capitalised form that LBabyName uses reads into the same
 * fields. Identity rests on nameId alone through equals and hashCode, so sets and maps treat two
 * records with one nameId as a single entry.
 */
package com.sydetec.app.model;

import java.io.Serializable;

import app.babyname.dao.NameListHolder;
import com.google.gson.annotations.SerializedName;

public class RecentBabyName implements Serializable {

	/**
	 * If a payload carries both the main and the alternate key, Gson keeps whichever it reads
	 * last.
	 */
	@SerializedName(alternate = { "GenderNumber" }, value = "gender")
	private int babyGender;
	@SerializedName(alternate = { "Name" }, value = "nameEnglish")
	private String babyName;
	@SerializedName("createdByUser")
	private String createdBy;
	/**
	 * Boxed Long, so a missing date stays null rather than 0; unboxing it into a long without a
	 * check throws NullPointerException.
	 */
	@SerializedName("createdDate")
	private Long createdOn;
	@SerializedName("down")
	private int down;
	@SerializedName("godNameId")
	private String godNameId;
	/**
	 * Without an annotation Gson reads this from a JSON key spelled exactly id, the field's own
	 * name; the same holds for modifiedBy, isFavourite, NameCategoryIDs and isActive.
	 */
	private int id;
	/**
	 * Category ids are kept as the raw string from categoryIds; nothing here parses it.
	 */
	@SerializedName("categoryIds")
	private String jsonCID;
	@SerializedName("length")
	private int length;
	@SerializedName(alternate = { "Meaning" }, value = "description")
	private String meaning;
	@SerializedName("metaphone1")
	private String metaphone1;
	@SerializedName("metaphone2")
	private String metaphone2;
	private String modifiedBy;
	@SerializedName("updatedDate")
	private Long modifiedOn;
	@SerializedName("nakshatraId")
	private int nakshatraId;
	@SerializedName(alternate = { "Id" }, value = "nameId")
	private int nameId;
	@SerializedName("noOfFavourite")
	private int noOfFavourite;
	@SerializedName("noOfViews")
	private int noOfViews;
	@SerializedName("numerology")
	private int numerology;
	/**
	 * The JSON key up lands in popularity, while down keeps its own name.
	 */
	@SerializedName("up")
	private int popularity;
	@SerializedName("rashiId")
	private int rashiId;
	@SerializedName("religion")
	private String religion;
	@SerializedName("variantNameId")
	private int variantNameId;
	@SerializedName("varientOf")
	private String varientOf;
	/**
	 * Stays false unless set, since it has no initializer.
	 */
	private boolean isFavourite;

	public RecentBabyName() {
	}

	/**
	 * True only when o is a RecentBabyName with the same nameId.
	 */
	@Override
	public boolean equals(Object o) {
		// A subclass instance with the same nameId also matches, because the check uses instanceof
		// rather than comparing classes.
		return (o instanceof RecentBabyName && ((RecentBabyName) o).getNameId() == getNameId());
	}

	public int getBabyGender() {
		return babyGender;
	}

	public String getBabyName() {
		return babyName;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Long getCreatedOn() {
		return createdOn;
	}

	public int getDown() {
		return down;
	}

	public String getGodNameId() {
		return godNameId;
	}

	public int getId() {
		return id;
	}

	public String getJsonCID() {
		return jsonCID;
	}

	public int getLength() {
		return length;
	}

	public String getMeaning() {
		return meaning;
	}

	public String getMetaphone1() {
		return metaphone1;
	}

	public String getMetaphone2() {
		return metaphone2;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public Long getModifiedOn() {
		return modifiedOn;
	}

	public int getNakshatraId() {
		return nakshatraId;
	}

	private NameListHolder NameCategoryIDs;

	public NameListHolder getNameCategoryIDs() {
		return NameCategoryIDs;
	}

	public int getNameId() {
		return nameId;
	}

	public int getNoOfFavourite() {
		return noOfFavourite;
	}

	public int getNoOfViews() {
		return noOfViews;
	}

	public int getNumerology() {
		return numerology;
	}

	public int getPopularity() {
		return popularity;
	}

	public int getRashiId() {
		return rashiId;
	}

	public String getReligion() {
		return religion;
	}

	public int getVariantNameId() {
		return variantNameId;
	}

	public String getVarientOf() {
		return varientOf;
	}

	@Override
	public int hashCode() {
		// Returns nameId itself, matching equals so that equal records share a bucket. Changing
		// nameId after a record is in a HashSet or used as a HashMap key leaves it under the old
		// hash, where lookups miss it.
		return getNameId();
	}

	/**
	 * Starts true on every instance built through the constructor, and Gson runs that no-arg
	 * constructor, so a payload without isActive leaves the record active.
	 */
	private boolean isActive = true;

	public boolean isActive() {
		return isActive;
	}

	public boolean isFavourite() {
		return isFavourite;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	public void setBabyGender(int babyGender) {
		this.babyGender = babyGender;
	}

	public void setBabyName(String babyName) {
		this.babyName = babyName;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Long createdOn) {
		this.createdOn = createdOn;
	}

	public void setDown(int down) {
		this.down = down;
	}

	public void setFavourite(boolean favourite) {
		isFavourite = favourite;
	}

	public void setGodNameId(String godNameId) {
		this.godNameId = godNameId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJsonCID(String jsonCID) {
		this.jsonCID = jsonCID;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public void setMetaphone1(String metaphone1) {
		this.metaphone1 = metaphone1;
	}

	public void setMetaphone2(String metaphone2) {
		this.metaphone2 = metaphone2;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public void setModifiedOn(Long modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public void setNakshatraId(int nakshatraId) {
		this.nakshatraId = nakshatraId;
	}

	public void setNameCategoryIDs(NameListHolder nameCategoryIDs) {
		NameCategoryIDs = nameCategoryIDs;
	}

	public void setNameId(int nameId) {
		this.nameId = nameId;
	}

	public void setNoOfFavourite(int noOfFavourite) {
		this.noOfFavourite = noOfFavourite;
	}

	public void setNoOfViews(int noOfViews) {
		this.noOfViews = noOfViews;
	}

	public void setNumerology(int numerology) {
		this.numerology = numerology;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	public void setRashiId(int rashiId) {
		this.rashiId = rashiId;
	}

	public void setReligion(String religion) {
		this.religion = religion;
	}

	public void setVariantNameId(int variantNameId) {
		this.variantNameId = variantNameId;
	}

	public void setVarientOf(String varientOf) {
		this.varientOf = varientOf;
	}
}
