package com.zenviren.fenrevio.api.model;

/**
 * Classification attributes of an offer.
 */
public class OfferClassification {

	/**
	 * Amounts and percent are kept as unparsed strings, and null means absent. expires defaults to
	 * 0.
	 */
	private String minDollar;
	private long expires;
	private boolean buyOneGetOneFree;
	private boolean freeShipping;
	private boolean freeGift;
	private String percent;
	private String upTo;
	private String dollar;

	public String getMinDollar() {
		return minDollar;
	}

	public void setMinDollar(String minDollar) {
		this.minDollar = minDollar;
	}

	public long getExpires() {
		return expires;
	}

	public void setExpires(long expires) {
		this.expires = expires;
	}

	public boolean isBuyOneGetOneFree() {
		return buyOneGetOneFree;
	}

	public void setBuyOneGetOneFree(boolean buyOneGetOneFree) {
		this.buyOneGetOneFree = buyOneGetOneFree;
	}

	public boolean isFreeShipping() {
		return freeShipping;
	}

	public void setFreeShipping(boolean freeShipping) {
		this.freeShipping = freeShipping;
	}

	public boolean isFreeGift() {
		return freeGift;
	}

	public void setFreeGift(boolean freeGift) {
		this.freeGift = freeGift;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public String getUpTo() {
		return upTo;
	}

	public void setUpTo(String upTo) {
		this.upTo = upTo;
	}

	public String getDollar() {
		return dollar;
	}

	public void setDollar(String dollar) {
		this.dollar = dollar;
	}

	/**
	 * Returns true if this offer has a discount.
	 * 
	 * @return true if discount, false if not
	 */
	public boolean isDiscount() {
		// Any of the three flags, or any non-null amount field, counts as a discount. An empty
		// string still counts, since only null is checked. minDollar is excluded because it is a
		// condition.
		return this.freeShipping || this.buyOneGetOneFree || this.freeGift
				|| this.percent != null || this.upTo != null || this.dollar != null;
	}

	/**
	 * Returns true if this offer has a condition.
	 * 
	 * @return true if condition, false if not
	 */
	public boolean isCondition() {
		// Only presence is checked; the amount is never parsed.
		return this.minDollar != null;
	}

}
