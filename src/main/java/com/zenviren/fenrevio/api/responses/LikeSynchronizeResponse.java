/*
 * Mutable holder for a synchronization reply: two lists of untyped rows, a string and a loosely
 * typed map, each null until its setter runs. Getters hand back the stored references, so changes
 * made through them change this object.
 */
package com.zenviren.fenrevio.api.responses;

import java.util.List;
import java.util.Map;

public class LikeSynchronizeResponse {

	private List<List<Object>> stars;
	private List<List<Object>> favSites;
	private String drift_applied;
	private Map<String, Object> bucketInfo;
	
	public LikeSynchronizeResponse() {
		
	}
	
	public List<List<Object>> getStars() {
		return stars;
	}
	
	public void setStars(List<List<Object>> stars) {
		this.stars = stars;
	}
	
	public List<List<Object>> getFavSites() {
		return favSites;
	}
	
	public void setFavSites(List<List<Object>> favSites) {
		this.favSites = favSites;
	}
	
	public String getdrift_applied() {
		return drift_applied;
	}

	public void setdrift_applied(String drift_applied) {
		this.drift_applied = drift_applied;
	}
	
	public Map<String, Object> getBucketInfo() {
		return bucketInfo;
	}
	
	public void setBucketInfo(Map<String, Object> bucketInfo) {
		this.bucketInfo = bucketInfo;
	}
}
