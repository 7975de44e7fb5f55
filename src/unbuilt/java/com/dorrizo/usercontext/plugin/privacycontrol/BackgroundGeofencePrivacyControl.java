/*
 * Exposes the background mode of geofencing as a privacy control that the user can switch. It
 * keeps no state of its own: the GeofencePermissionProcessor obtained from the plugin factory at
 * construction both stores the enabled flag and reports it back.
 */
package com.dorrizo.usercontext.plugin.privacycontrol;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorrizo.usercontext.internal.GeofencePermissionProcessor;
import com.dorrizo.usercontext.plugin.GeoFencePluginFactory;
import com.dorrizo.usercontext.privateapi.PrivacyControl;

import java.util.List;

public class BackgroundGeofencePrivacyControl implements PrivacyControl {

	private GeofencePermissionProcessor geofencePermissionProcessor;

	public BackgroundGeofencePrivacyControl(final Context context) {
		geofencePermissionProcessor = GeoFencePluginFactory.getGeofencePermissionProcessor(context);
	}

	@Override
	public String getName() {
		return "Background Mode";
	}

	@Override
	public String getDescription() {
		return "Lets this app know when you visit specific places even when the app is closed.";
	}

	@Override
	public Bitmap getIcon() {
		// No icon is supplied, so callers get null and must handle the missing image.
		return null;
	}

	@Override
	public void setEnabled(final boolean isEnabled) {
		geofencePermissionProcessor.setBackgroundEnabled(isEnabled);
	}

	@Override
	public boolean isEnabled() {
		return geofencePermissionProcessor.isBackgroundEnabled();
	}

	@Override
	public boolean isUserControllable() {
		return true;
	}

	@Override
	public List<PrivacyControl> getSubPrivacyControls() {
		// A leaf control: it returns null rather than an empty list, so callers must null-check
		// before iterating.
		return null;
	}

}
