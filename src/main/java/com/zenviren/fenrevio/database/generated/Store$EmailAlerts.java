package com.zenviren.fenrevio.database.generated;

/**
 * Values of the email alerts state of a store.
 */
public interface Store$EmailAlerts {
	/**
	 * Held in Store.emailAlerts. Stores created from the API start as UNPROMPTED (0).
	 */
	int UNPROMPTED = 0;
	int SUBSCRIBED = 1;
	int DECLINED = -1;
}
