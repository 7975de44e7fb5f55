/*
 * Exposes place detection as a privacy control the user can switch, with its on/off state passed
 * straight through to the GeofencePermissionProcessor. The Context constructor builds the icon
 * source from three density-specific icons. It also reads once whether background geofencing is
 * disabled. getSubPrivacyControls later uses that cached flag to decide whether to nest a
 * BackgroundGeofencePrivacyControl beneath this one.
 */
package com.dorrizo.usercontext.plugin.privacycontrol;

import android.content.Context;
import android.graphics.Bitmap;

import com.zalsavo.faar.service.util.UserContextProperties;
import com.dorrizo.usercontext.internal.GeofencePermissionProcessor;
import com.dorrizo.usercontext.plugin.GeoFencePluginFactory;
import com.dorrizo.usercontext.privateapi.PrivacyControl;
import com.dorrizo.usercontext.privateapi.util.DeviceIndependentImageSource;
import com.dorrizo.usercontext.privateapi.util.ImageSource;

import java.util.ArrayList;
import java.util.List;

public class GeofencePrivacyControl implements PrivacyControl {

	private ImageSource imageSource;
	private GeofencePermissionProcessor geofencePermissionProcessor;
	private Context context;
	private boolean isBackgroundDisabled;

	/**
	 * Leaves every field null or false, so getIcon, setEnabled and isEnabled dereference null
	 * fields; only the Context constructor prepares the control for use.
	 */
	public GeofencePrivacyControl(){

	}

	public GeofencePrivacyControl(final Context context) {
		this.context = context;
		geofencePermissionProcessor = GeoFencePluginFactory.getGeofencePermissionProcessor(context);
		imageSource = new DeviceIndependentImageSource(context, new XHDPIGeoFenceIcon(), new HDPIGeoFenceIcon(),
				new MDPIGeoFenceIcon());
		// Read once here, so a later change to the property is not seen by this instance.
		this.isBackgroundDisabled = new UserContextProperties(context).isBackgroundGeofencingDisabled();
	}

	@Override
	public String getName() {
		return "Place Detection";
	}

	@Override
	public String getDescription() {

		return "Lets this app know when you visit specific places and learns places you go.";
	}

	@Override
	public Bitmap getIcon() {
		return imageSource.getImage();
	}

	@Override
	public void setEnabled(final boolean isEnabled) {
		geofencePermissionProcessor.setPermission(isEnabled);
	}

	@Override
	public boolean isEnabled() {
		return geofencePermissionProcessor.isMyPermissionEnabled();
	}

	@Override
	public boolean isUserControllable() {
		return true;
	}

	@Override
	public List<PrivacyControl> getSubPrivacyControls() {
		// Returns null, not an empty list, when background geofencing is disabled; otherwise it
		// returns a new one-element list on each call, built from the stored context.
		List<PrivacyControl> subPrivacyControls = null;
		if(!isBackgroundDisabled){
			subPrivacyControls = new ArrayList<PrivacyControl>();
			subPrivacyControls.add(new BackgroundGeofencePrivacyControl(context));
		}
		return subPrivacyControls;
	}
}
