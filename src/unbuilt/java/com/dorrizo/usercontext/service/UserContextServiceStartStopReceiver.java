/*
 * Starts this app's context service when boot completes and stops it on shutdown; any other
 * broadcast action is ignored. The service intent uses the action from UserContextProperties and
 * is restricted to this package, so only this app's own service can match it.
 */
package com.dorrizo.usercontext.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.util.logging.Logger;
import com.util.logging.LoggerFactory;
import com.zalsavo.faar.service.util.UserContextProperties;

/**
 * Starts the context service when the device has booted and stops it when
 * the device shuts down.
 */
public class UserContextServiceStartStopReceiver extends
		BroadcastReceiver {

	private final static Logger logger = LoggerFactory
			.getLogger(UserContextServiceStartStopReceiver.class);

	@Override
	public void onReceive(
			Context context,
			final Intent inputIntent) {

		final String pkgName = context.getPackageName();

		// Intent addressed to this package's context service.
		UserContextProperties properties = new UserContextProperties(context);
		Intent serviceIntent = new Intent(properties.getContextServiceAction());
		serviceIntent.setPackage(pkgName);

		// The constant is the receiver of equals, so a broadcast with a null action simply matches
		// neither branch.
		if (Intent.ACTION_BOOT_COMPLETED.equals(inputIntent.getAction())) {
			logger.debug("onReceive, starting LocalService with intent action: "
					+ serviceIntent.getAction());

			context.startService(serviceIntent);

		} else if (Intent.ACTION_SHUTDOWN.equals(inputIntent.getAction())) {
			logger.debug("onReceive, stopping LocalService with intent action: "
					+ serviceIntent.getAction());

			context.stopService(serviceIntent);
		}

	}

}
