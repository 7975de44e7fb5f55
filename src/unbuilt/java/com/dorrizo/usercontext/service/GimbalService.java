package com.dorrizo.usercontext.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.util.logging.Logger;
import com.util.logging.LoggerFactory;
import com.util.logging.PublicLogger;
import com.util.logging.PublicLoggerFactory;
import com.zalsavo.faar.service.FaarService;
import com.dorrizo.usercontext.internal.core.ContentConnectorFactory;
import com.dorrizo.usercontext.privateapi.BackwardsCompatibleProcessorFactoryHidingPlace;

public class GimbalService extends Service {

	private final static PublicLogger errorLogger = PublicLoggerFactory.getLogger(GimbalService.class);
	private final static Logger logger = LoggerFactory.getLogger(GimbalService.class);

	/**
	 * This {@link IBinder} gives access to the Gimbal service's internal
	 * processors.
	 */
	private final IBinder binder = new GimbalServiceBinder(this);
	
	/**
	 * Package-private so GimbalServiceBinder can read it on every call. It is assigned only in
	 * onCreate.
	 */
	FaarService faarService;

	@Override
	public int onStartCommand(
			Intent intent,
			int flags,
			int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * Creates the {@link FaarService}, registers it for backwards compatible
	 * access and, in server mode, initializes the content connector.
	 */
	@Override
	public void onCreate() {
		try {
			logger.debug("onCreate");

			super.onCreate();
			faarService = FaarService.getInstance(this);

			// This is published before the server-mode step, so UserContextService.onCreate can
			// read it back even if content connector initialization throws.
			BackwardsCompatibleProcessorFactoryHidingPlace.set(faarService);

			if (faarService.getUserContextProperties().isServerMode()) {
				ContentConnectorFactory.initialize( this );
			}

		} catch (Exception exception) {
			// Failures are logged, not rethrown, so the service still starts. faarService stays
			// null if getInstance threw.
			errorLogger.error("FAILED to onCreate()", exception);
		}
	}

	/**
	 * Called when this service is no longer in use and is being destroyed.
	 */
	@Override
	public void onDestroy() {
		logger.debug("onDestroy");
		if (faarService != null) {
			faarService.destroy();
		}

		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

}
