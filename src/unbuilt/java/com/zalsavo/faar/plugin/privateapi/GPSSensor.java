/*
 * Reports whether the GPS location provider is on, supplies a fixed call-to-action label and an
 * icon, and exposes an activator that opens the system location-source settings screen so the user
 * can switch GPS on. Every call that touches the system goes through the one Context given to the
 * constructor, which rejects null.
 */
package com.zalsavo.faar.plugin.privateapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.provider.Settings;

import com.dorrizo.usercontext.internal.sensor.SensorActivationCallback;
import com.dorrizo.usercontext.internal.sensor.icon.SensorIconLoader;

/**
 * Sensor implementation for the GPS sensor.
 * 
 * <p>Note, instances of this class need to reference a {@link Context}, thus may be prone to small memory leak issues.
 * 
 */
public class GPSSensor implements Sensor {
	
	/**
	 * Kept for the object's lifetime and used for the location service, for starting the settings
	 * activity and for building the icon loader.
	 */
	final Context context;
	private final SensorActivator activator;
	private SensorIconLoader iconHelper;

	public GPSSensor(final Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context cannot be null");
		}
		this.context = context;
		// Built once per sensor, so getSensorActivator always hands back this same instance.
		this.activator = new SensorActivator() {

			private GPSSensor sensor = GPSSensor.this;

			@Override
			public final void activate(final SensorActivationCallback callback) {
				final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				// NEW_TASK lets the settings screen start from a Context that is not an Activity,
				// and NO_HISTORY keeps it off the back stack once the user leaves.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.sensor.context.startActivity(intent);
			}
		};
	}

	@Override
	public String getCallToActionString() {
		return "Turn on GPS";
	}

	@Override
	public Bitmap getIcon() {
		// The loader is created on the first icon request and reused for every later one.
		if (this.iconHelper == null) {
			this.iconHelper = new SensorIconLoader(this.context);
		}
		return this.iconHelper.getGpsIcon();
	}

	@Override
	public SensorActivator getSensorActivator() {
		return this.activator;
	}

	@Override
	public boolean isEnabled() {
		final LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
		// Checks only the GPS provider, so network-based location being on still yields false.
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

}
