/*
 * Same pattern as the GPS sensor, but for Wi-Fi. isEnabled asks WifiManager, and the activator
 * opens the Wi-Fi settings screen. The constructor does not check for a null context, so a null
 * one is accepted here and fails only when a method first uses it.
 */
package com.zalsavo.faar.plugin.privateapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.dorrizo.usercontext.internal.sensor.SensorActivationCallback;
import com.dorrizo.usercontext.internal.sensor.icon.SensorIconLoader;

/**
 * Sensor implementation for WiFi.
 * 
 * <p>Note, instances of this class need to reference a {@link Context}, thus may be prone to small memory leak issues.
 * 
 */
public class WifiSensor implements Sensor {

	final Context context;
	private final SensorActivator activator;
	private SensorIconLoader iconHelper;

	public WifiSensor(final Context context) {
		this.context = context;
		this.activator = new SensorActivator() {

			private WifiSensor sensor = WifiSensor.this;

			@Override
			public final void activate(final SensorActivationCallback callback) {
				final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				// Needed when the context is not an Activity. Starting an activity from such a
				// context without NEW_TASK throws.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				this.sensor.context.startActivity(intent);
			}

		};
	}

	@Override
	public String getCallToActionString() {
		return "Turn on Wi-Fi";
	}

	@Override
	public Bitmap getIcon() {
		// The loader is made lazily on the first call and kept for later calls.
		if (this.iconHelper == null) {
			this.iconHelper = new SensorIconLoader(this.context);
		}
		return this.iconHelper.getWifiIcon();
	}

	@Override
	public SensorActivator getSensorActivator() {
		return this.activator;
	}

	@Override
	public boolean isEnabled() {
		final WifiManager wifi = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
		// Reports whether the Wi-Fi radio setting is on, not whether a network is connected.
		return wifi.isWifiEnabled();

	}
}
