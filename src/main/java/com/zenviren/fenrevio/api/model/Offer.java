package com.zenviren.fenrevio.api.model;

import com.zenviren.fenrevio.database.generated.Restriction;
import com.zenviren.fenrevio.database.generated.Store;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * A coupon offer
 */
public class Offer {

	/**
	 * Primitive fields default to 0 or false, so an unset id, rate or count reads as 0.
	 */
	private int offerId;
	private String couponCode;
	private String description;
	private String truncatedDescription;
	private String title;
	private String printableUrl;
	private String couponType;
	private int successRate;
	/**
	 * Date fields are set as Date but their getters return epoch milliseconds as Long, so getter
	 * and setter types differ.
	 */
	private Date start;
	private Date end;
	private Date superFeatureStart;
	private Date superFeatureEnd;
	/**
	 * expiresDate has no accessors and is always null.
	 */
	private Date expiresDate;
	private Date startDate;
	private String outclickUrl;
	private boolean superFeatured;
	private boolean newCoupon;
	private boolean geofenceFeatured;
	private boolean passbookEnabled;
	private int commentCount;
	private Store store;
	private ArrayList<Restriction> restrictions;
    private HashMap<String, String> placementData;

	/**
	 * Returns data about the placement that returned this coupon.
	 *
	 * @return the placement data
	 */
	public HashMap<String, String> getPlacementData() {
		// Returns the stored map itself, or null if never set, so callers' changes affect this
		// offer.
		return placementData;
	}

	public void setPlacementData(HashMap<String, String> placementData) {
		this.placementData = placementData;
	}

	/**
	 * Retrieves the offer id
	 * 
	 * @return offerId
	 */
	public int getOfferId() {
		return offerId;
	}

	/**
	 * Sets the offer id
	 * 
	 * @param offerId
	 */
	public void setOfferId(int offerId) {
		this.offerId = offerId;
	}

	/**
	 * Gets the offer couponCode
	 * 
	 * @return couponCode
	 */
	public String getCouponCode() {
		return couponCode;
	}

	/**
	 * Sets the couponCode
	 * 
	 * @param couponCode
	 */
	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	/**
	 * Gets the offer description
	 * 
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the offer description
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the offer truncated description
	 * 
	 * @return truncatedDescription
	 */
	public String getTruncatedDescription() {
		return truncatedDescription;
	}

	/**
	 * Sets the offer truncated description
	 * 
	 * @param truncatedDescription
	 */
	public void setTruncatedDescription(String truncatedDescription) {
		this.truncatedDescription = truncatedDescription;
	}

	/**
	 * Gets the offer title
	 * 
	 * @return title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the offer title
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Gets the offer printableUrl
	 * 
	 * @return printableUrl
	 */
	public String getPrintableUrl() {
		return printableUrl;
	}

	/**
	 * Sets the offer printableUrl
	 * 
	 * @param printableUrl
	 */
	public void setPrintableUrl(String printableUrl) {
		this.printableUrl = printableUrl;
	}

	/**
	 * Gets the offer coupon type
	 * 
	 * @return couponType
	 */
	public String getCouponType() {
		return couponType;
	}

	/**
	 * Sets the offer coupon type
	 * 
	 * @param couponType
	 */
	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	/**
	 * Gets the offer success rate
	 * 
	 * @return successRate
	 */
	public int getSuccessRate() {
		return successRate;
	}

	/**
	 * Sets the offer success rate
	 * 
	 * @param successRate
	 */
	public void setSuccessRate(int successRate) {
		// Any int is accepted; the range is not checked.
		this.successRate = successRate;
	}

	/**
	 * Gets the offer start date
	 * 
	 * @return start
	 */
	public Long getStart() {
		// Returns epoch milliseconds, or null when unset. For example, a Date one second after the
		// epoch gives 1000L.
		return start != null ? start.getTime() : null;
	}

	/**
	 * Sets the offer start date
	 * 
	 * @param start
	 */
	public void setStart(Date start) {
		// Keeps the caller's Date instance, so later changes to it show up in getStart.
		this.start = start;
	}

	/**
	 * Gets the offer end date
	 * 
	 * @return end
	 */
	public Long getEnd() {
		// Same Long-or-null conversion as getStart.
		return end != null ? end.getTime() : null;
	}

	/**
	 * Sets the offer end date
	 * 
	 * @param end
	 */
	public void setEnd(Date end) {
		this.end = end;
	}

	/**
	 * Gets the offer outClickUrl
	 * 
	 * @return outclickUrl
	 */
	public String getOutclickUrl() {
		return outclickUrl;
	}

	/**
	 * Sets the offer outClickUrl
	 * 
	 * @param outclickUrl
	 */
	public void setOutclickUrl(String outclickUrl) {
		this.outclickUrl = outclickUrl;
	}

	/**
	 * Returns true if the offer is superfeatured
	 * 
	 * @return superFeatured
	 */
	public boolean isSuperFeatured() {
		return superFeatured;
	}

	/**
	 * Sets the offer superfeatured
	 * 
	 * @param superFeatured
	 */
	public void setSuperFeatured(boolean superFeatured) {
		this.superFeatured = superFeatured;
	}

	/**
	 * Gets the offer SuperFeatureStart
	 * 
	 * @return superFeatureStart
	 */
	public Long getSuperFeatureStart() {
		// Same Long-or-null conversion as getStart.
		return superFeatureStart != null ? superFeatureStart.getTime() : null;
	}

	/**
	 * Sets the offer superFeatureStart
	 * 
	 * @param superFeatureStart
	 */
	public void setSuperFeatureStart(Date superFeatureStart) {
		this.superFeatureStart = superFeatureStart;
	}

	/**
	 * Gets the offer superFeatureEnd
	 * 
	 * @return superFeatureEnd
	 */
	public Long getSuperFeatureEnd() {
		// Same Long-or-null conversion as getStart.
		return superFeatureEnd != null ? superFeatureEnd.getTime() : null;
	}

	/**
	 * Sets the offer superFeatureEnd
	 * 
	 * @param superFeatureEnd
	 */
	public void setSuperFeatureEnd(Date superFeatureEnd) {
		this.superFeatureEnd = superFeatureEnd;
	}

	/**
	 * Returns true if the offer is a new coupon
	 * 
	 * @return newCoupon
	 */
	public boolean isNewCoupon() {
		return newCoupon;
	}

	/**
	 * Sets if the offer is a new coupon
	 * 
	 * @param newCoupon
	 */
	public void setNewCoupon(boolean newCoupon) {
		this.newCoupon = newCoupon;
	}

	/**
	 * Gets the offers store
	 * 
	 * @return store
	 */
	public Store getStore() {
		// May be null when the offer came without a store.
		return store;
	}

	/**
	 * Sets the offers store
	 * 
	 * @param store
	 */
	public void setStore(Store store) {
		this.store = store;
	}

	/**
	 * Gets the offers geofenceFeatured value
	 * 
	 * @return geofenceFeatured
	 */
	public boolean isGeofenceFeatured() {
		return geofenceFeatured;
	}

	/**
	 * Sets the offers geofenceFeatured value
	 * 
	 * @param geofenceFeatured
	 */
	public void setGeofenceFeatured(boolean geofenceFeatured) {
		this.geofenceFeatured = geofenceFeatured;
	}

	/**
	 * Gets the offers passbookEnabled value
	 * 
	 * @return passbookEnabled
	 */
	public boolean isPassbookEnabled() {
		return passbookEnabled;
	}

	/**
	 * Sets the offers passbookEnabled value
	 * 
	 * @param passbookEnabled
	 */
	public void setPassbookEnabled(boolean passbookEnabled) {
		this.passbookEnabled = passbookEnabled;
	}
	
	public Long getStartDate() {
		// Same Long-or-null conversion as getStart.
		return startDate != null ? startDate.getTime() : null;
	}
	
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public ArrayList<Restriction> getRestrictions() {
		// Returns the stored list itself, or null if never set.
		return this.restrictions;
	}
	
	public void setRestrictions(ArrayList<Restriction> restrictions) {
		this.restrictions = restrictions;
	}

	public int getCommentCount() {
		return this.commentCount;
	}
	
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
}
