/*
 * Extends the base service so that, once the base setup has stored faarService, onCreate fetches
 * the backwards compatible processor factory. It then builds a content notifier plus place and
 * place event notifiers, and attaches the two place notifiers as listeners on the factory's
 * notifiers. The public add and remove methods register client listeners on these service-owned
 * notifiers, so factory events reach clients through them. If any setup step throws, the error is
 * only logged, later fields stay null, and the matching listener methods throw
 * NullPointerException.
 */
package com.dorrizo.usercontext.service;

import android.content.Intent;

import com.util.logging.PublicLogger;
import com.util.logging.PublicLoggerFactory;
import com.dorrizo.usercontext.ContentListener;
import com.dorrizo.usercontext.PermissionChangeListener;
import com.dorrizo.usercontext.PlaceEventListener;
import com.dorrizo.usercontext.PlaceListener;
import com.dorrizo.usercontext.internal.PlaceConnectorFactory;
import com.dorrizo.usercontext.internal.core.content.privateapi.InternalContentConnectorReceiver;
import com.dorrizo.usercontext.internal.place.PlaceEventNotifier;
import com.dorrizo.usercontext.internal.place.PlaceNotifier;
import com.dorrizo.usercontext.privateapi.BackwardCompatibleProcessorFactory;
import com.dorrizo.usercontext.privateapi.BackwardsCompatibleProcessorFactoryHidingPlace;
import com.dorrizo.usercontext.privateapi.ContextConnectorNotifierFactory;

/**
 * Deprecated variant of {@link GimbalService} that additionally lets clients
 * register content, permission and place listeners directly on the service.
 */
@Deprecated
public class UserContextService extends GimbalService {

	private final static PublicLogger publicLogger = PublicLoggerFactory.getLogger(GimbalService.class);

	private BackwardCompatibleProcessorFactory processorFactory;

	private InternalContentConnectorReceiver contentEventNotifier;

	private PlaceNotifier placeNotifier;
	
	private PlaceEventNotifier placeEventNotifier;

	/**
	 * A public no-argument constructor is what Android needs to instantiate the service.
	 */
	@Deprecated
	public UserContextService() {
	}

	@Deprecated
	@Override
	public int onStartCommand(
			Intent intent,
			int flags,
			int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Deprecated
	@Override
	public void onCreate() {

		try {
			// This must come first, because the base onCreate stores faarService in
			// BackwardsCompatibleProcessorFactoryHidingPlace, which the next line reads.
			super.onCreate();

			processorFactory = BackwardsCompatibleProcessorFactoryHidingPlace.get();

			contentEventNotifier = ContextConnectorNotifierFactory.buildContentConnectorNotifier();

			placeNotifier = PlaceConnectorFactory.buildPlaceNotifier(this);
			// Registering the service's own notifier on the factory's notifier chains place events
			// from the factory to listeners added through addPlaceListener.
			processorFactory.getPlaceNotifier().addListener(placeNotifier);

			placeEventNotifier = PlaceConnectorFactory.buildPlaceEventNotifier(this);
			// Same chaining as above, for place events delivered to listeners added through
			// addPlaceEventListener.
			processorFactory.getPlaceEventNotifier().addListener(placeEventNotifier);

		} catch (Exception exception) {
			publicLogger.error("FAILED to onCreate()", exception);
		}
	}

	/**
	 * Called when this service is no longer in use and is being destroyed.
	 */
	@Deprecated
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	//////////////////////////////////////////////////
	// All public methods are deprecated
	//////////////////////////////////////////////////

	@Deprecated
	public void addContentListener(ContentListener listener) {
		// Valid only after onCreate has set contentEventNotifier; before that, this throws
		// NullPointerException.
		contentEventNotifier.addContentListener(listener);
	}

	@Deprecated
	public void removeContentListener(ContentListener listener) {
		contentEventNotifier.removeContentListener(listener);
	}

	@Deprecated
	public void addPermissionChangeListener(PermissionChangeListener listener) {
		contentEventNotifier.addPermissionChangeListener(listener);
	}

	@Deprecated
	public void removePermissionChangeListener(PermissionChangeListener listener) {
		contentEventNotifier.removePermissionChangeListener(listener);
	}

	@Deprecated
	public void addPlaceEventListener(PlaceEventListener listener) {
		placeEventNotifier.addListener(listener);
	}

	@Deprecated
	public void removePlaceEventListener(PlaceEventListener listener) {
		placeEventNotifier.removeListener(listener);
	}

	@Deprecated
	public void addPlaceListener(PlaceListener listener) {
		placeNotifier.addListener(listener);
	}

	@Deprecated
	public void removePlaceListener(PlaceListener listener) {
		placeNotifier.removeListener(listener);
	}

}
