package com.zalsavo.faar.plugin.privateapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;

import com.dorrizo.usercontext.internal.sensor.SensorActivationCallback;
import com.dorrizo.usercontext.internal.sensor.icon.SensorIconLoader;

/**
 * Sensor implementation for WiFi sleep policy.
 * 
 * <p>Note, instances of this class need to reference a {@link Context}, thus may be prone to small memory leak issues.
 * 
 */
public class WifiSleepPolicySensor implements Sensor {

	final Context context;
	private final SensorActivator activator;
	private SensorIconLoader iconHelper;

	public WifiSleepPolicySensor(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context cannot be null");
		}
		this.context = context;
		this.activator = new SensorActivator() {

			private WifiSleepPolicySensor sensor = WifiSleepPolicySensor.this;

			@Override
			public final void activate(SensorActivationCallback callback) {
				// Below API 17 the policy is written directly and reported at once; otherwise the
				// user must change it and no callback follows.
				if (Build.VERSION.SDK_INT < 17) {
					// Before API 17 the policy can be written directly
					Settings.System.putInt(sensor.context.getContentResolver(), Settings.Global.WIFI_SLEEP_POLICY, Settings.Global.WIFI_SLEEP_POLICY_NEVER);
					// Called only after the direct write, never on the settings-screen path.
					callback.onActivated();
				} else {
					// From API 17 on the user has to change it in the Wi-Fi settings
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					// NO_HISTORY keeps the settings screen out of the back stack once the user
					// leaves it.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (!(sensor.context instanceof Activity)) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					sensor.context.startActivity(intent);
				}
			}
		};
	}

	@Override
	public String getCallToActionString() {
		return "Turn off Wi-Fi Sleep";
	}

	@Override
	public Bitmap getIcon() {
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
		// True only when the policy is exactly NEVER; an unset value reads as -1 and counts as not
		// enabled.
		boolean wifiIsOn = Settings.System.getInt(this.context.getContentResolver(), Settings.Global.WIFI_SLEEP_POLICY, -1) == Settings.Global.WIFI_SLEEP_POLICY_NEVER;
		return wifiIsOn;
	}
}
