package com.zenviren.fenrevio.api.payloads;

import java.util.Collections;
import java.util.List;

/**
 * API request payload base class for syncs.
 * 
 */
public class P13nBaseSynchonizePayload {
	
	/**
	 * Timestamp for last sync request. So responses only include changes since last sync.
	 */
	private String since;

	/**
	 * Document vesion
	 */
	private Integer documentVersion = 1;

	/**
	 * Source indicates which platform the sync is coming from
	 */
	private String source = "us-example-mobile-android";
	
	/**
	 * List of starred entries.
	 */
	private List<List<Object>> stars = Collections.emptyList();

	/**
	 * List of favorite site entries.
	 */
	private List<List<Object>> favSites = Collections.emptyList();
	
	/**
	 * @return value for #documentVersion
	 */
	public Integer getDocumentVersion() {
		return documentVersion;
	}

	/**
	 * Set value for #documentVersion
	 * @param documentVersion
	 */
	public void setDocumentVersion(Integer documentVersion) {
		// documentVersion defaults to 1.
		this.documentVersion = documentVersion;
	}

	/**
	 * @return value for #since
	 */
	public String getSince() {
		// since is null until set.
		return since;
	}

	/**
	 * Set value for #since
	 * @param since
	 */
	public void setSince(String since) {
		this.since = since;
	}

	/**
	 * @return value for #source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Set value for #source
	 * @param source
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return value for #stars
	 */
	public List<List<Object>> getStars() {
		// Defaults to an immutable empty list, so adding to the returned list before setStars
		// throws UnsupportedOperationException.
		return stars;
	}

	/**
	 * Set value for #stars
	 * @param stars
	 */
	public void setStars(List<List<Object>> stars) {
		this.stars = stars;
	}

	/**
	 * @return value for #favSites
	 */
	public List<List<Object>> getFavSites() {
		// Like getStars, this returns an immutable empty list until setFavSites is called.
		return favSites;
	}

	/**
	 * Set value for #favSites
	 * @param favSites
	 */
	public void setFavSites(List<List<Object>> favSites) {
		this.favSites = favSites;
	}
	

}
