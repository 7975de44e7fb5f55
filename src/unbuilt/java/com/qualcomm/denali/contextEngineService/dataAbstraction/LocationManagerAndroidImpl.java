/*
 * Connects the app's LocationListener interface to Android's location service by wrapping each
 * listener in an adapter. requestUpdates creates or reuses that adapter, keeps it in a map keyed
 * by the listener, and subscribes it to every provider. removeUpdates looks the adapter up,
 * unsubscribes it and drops the map entry. Incoming Android locations are wrapped in
 * LocationAndroidImpl before they reach the listener.
 */
package com.qualcomm.denali.contextEngineService.dataAbstraction;

import android.content.Context;
import android.os.Bundle;

import com.common.logging.PrivateLogger;
import com.common.logging.PrivateLoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManagerAndroidImpl implements LocationManager {

	private android.location.LocationManager locationManager;
	/**
	 * Holds one adapter per app listener; removeUpdates depends on this map to find the object
	 * Android knows about.
	 */
	private Map<LocationListener,LocationListenerAdapter> adapters;
	
	public final static PrivateLogger privateLogger = 
	        PrivateLoggerFactory.getLogger(LocationManagerAndroidImpl.class);

	public LocationManagerAndroidImpl(Context context) {
		adapters = new HashMap<LocationListener,LocationListenerAdapter>();
		locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
	
	@Override
	public void removeUpdates (LocationListener listener) {

		LocationListenerAdapter adapter = adapters.get(listener);

		// if we have an adapter for listener, stop listening for updates
		if (adapter != null) {
			// Android's removeUpdates drops the adapter's requests on all providers at once, so no
			// loop over providers is needed here.
			locationManager.removeUpdates(adapter);
			adapters.remove(listener);
		}		
	}

	@Override
	public void requestUpdates(LocationListener listener, long minTime) {	
		LocationListenerAdapter adapter = adapters.get(listener);

		// Calling this again for the same listener reuses the stored adapter, so
		// removeUpdates reaches every registration made for it.
		if (adapter == null) {
			adapter = new LocationListenerAdapter(listener);
			adapters.put(listener, adapter);
		}

		List<String> providers = locationManager.getAllProviders();
		for (String provider : providers) {
			privateLogger.debug("Provider found: " + provider);
			// minTime is passed as the minimum interval in milliseconds, with a minimum distance
			// of 0; a failure on one provider is logged and the remaining providers are still
			// tried.
			try {locationManager.requestLocationUpdates(provider, minTime, 0, adapter);}
			catch (Exception e) {privateLogger.error("Error in location request updates", e);}
		}
	}

	final private static class LocationListenerAdapter extends Object implements android.location.LocationListener {

		private LocationListener listener;
		
		public LocationListenerAdapter(LocationListener listener) {
			this.listener = listener;
		}

		/**
		 * Only location fixes reach the wrapped listener; the provider and status callbacks below
		 * do nothing.
		 */
		@Override
		public final void onLocationChanged(android.location.Location location) {
			listener.onLocationChanged(new LocationAndroidImpl (location));
		}

		@Override
		public final void onProviderDisabled(String provider) {}

		@Override
		public final void onProviderEnabled(String provider) {}

		@Override
		public final void onStatusChanged(String provider, int status, Bundle extras) {}
	}
}
