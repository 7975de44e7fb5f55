/*
 * Starts and stops the Placer SDK according to a remote Dortevia variable combined with a local
 * feature flag. configurePlacer registers the listener, which calls startPlacer or stopPlacer on
 * each update. Both methods are synchronized on the class, so a start and a stop cannot
 * interleave.
 */
package com.zenviren.fenrevio.placer;

import com.placer.client.Placer;
import com.fenrevio.android.account.UserAccount;
import com.dortevia.sdk.DorteviaVar;
import com.dortevia.sdk.DorteviaVarListener;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.config.FeatureFlags;
import com.zenviren.fenrevio.utils.AppLog;

public class PlacerManager {
	
	private static final String TAG = "PlacerManager";
	
	private PlacerManager(){
		
	}
	
	public static void configurePlacer(){
		new DorteviaVar<>("PLACER_SDK_AB_FLAG", false, new DorteviaVarListener() {
			@Override public void variableUpdated(final Object value) {
				// Runs only when both the local feature flag and this Dortevia value are true;
				// any other update stops Placer.
				if (placerEnabled() && (Boolean) value) {
					AppLog.info(TAG, "Attempting to start Placer");
					startPlacer();
				} else {
					AppLog.info(TAG, "Placer not enabled or MainActivity not running");
					stopPlacer();
				}
			}
		});
	}
	
	public synchronized static void startPlacer() {
		// Activating only when inactive means repeated true updates neither re-activate Placer nor
		// set the user id again.
		if(!Placer.isActive(App.getContext())) {
			AppLog.info(TAG, "Starting Placer");
			Placer.activate(App.getContext());
			Placer.setUserId(UserAccount.getUserId());
		}
	}

	/**
	 * The log line is written on every call, even when Placer was already inactive and nothing is
	 * deactivated.
	 */
	public synchronized static void stopPlacer() {
		AppLog.info(TAG, "Stopping Placer");
		if (Placer.isActive(App.getContext())) {
			Placer.deactivate(App.getContext());
		}
	}
	
	
	static boolean placerEnabled() {
		return FeatureFlags.placerFlag.isEnabled();
	}

}
