package com.zenviren.fenrevio.api.payloads;

/**
 * User information needed for a P13n Favorite Synchronize request call.
 * 
 */
public class LikeSynchronizeUser extends P13nBaseSynchonizePayload {

	/**
	 * If user is logged in, we'll have this in the request.
	 */
	private Long user;

	/**
	 * If user not logged in, send a UUID instead
	 */
	private String user_uuid = "";

	/**
	 * If user is logged in, set the user identifier.
	 * 
	 * @param user
	 */
	public void setUser(Long user) {
		this.user = user;
	}

	/**
	 * If user is logged in, get the user identifier.
	 * 
	 * @return
	 */
	public Long getUser() {
		return this.user;
	}

	/**
	 * If user is not logged in, set the device UUID for API.
	 * 
	 * @param user_uuid
	 *            Device UUID.
	 */
	public void setUser_uuid(String user_uuid) {
		this.user_uuid = user_uuid;
	}

	/**
	 * If user is not logged in, Get the device UUID.
	 * 
	 * @return Device UUID.
	 */
	public String getUser_uuid() {
		// Returns "" until set, whereas getUser returns null until set. Setting one never clears
		// the other.
		return user_uuid;
	}
}
