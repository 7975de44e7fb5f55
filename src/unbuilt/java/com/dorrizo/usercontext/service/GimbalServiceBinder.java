/*
 * Gives clients that bind to the service a registry of its processors, managers and notifiers.
 * Each getter reads the service's faarService field at the moment of the call and returns the
 * result of that object's matching getter. Nothing is cached, so the binder reflects whichever
 * instance the service holds at that moment. The binder is created when the service object is
 * constructed, before onCreate assigns faarService. Until that assignment happens, or if onCreate
 * failed before it, every getter throws NullPointerException.
 */
package com.dorrizo.usercontext.service;

import android.os.Binder;

import com.fenrirel.engine.ContextEngine;
import com.zalsavo.faar.plugin.PluginManager;
import com.zalsavo.faar.service.ProcessorRegistry;
import com.zalsavo.faar.service.content.PushEventHandler;
import com.zalsavo.faar.service.core.CoreProcessor;
import com.zalsavo.faar.service.core.data.DataProcessor;
import com.zalsavo.faar.service.device.DeviceProcessor;
import com.zalsavo.faar.service.events.EventProcessor;
import com.zalsavo.faar.service.events.EventReporter;
import com.zalsavo.faar.service.location.LocationProcessor;
import com.zalsavo.faar.service.location.detection.LocationDetector;
import com.zalsavo.faar.service.location.privateapi.GeofenceProcessor;
import com.zalsavo.faar.service.permission.PermissionRegistry;
import com.zalsavo.faar.service.places.PlacesService;
import com.zalsavo.faar.service.places.data.store.PlaceStore;
import com.zalsavo.faar.service.places.data.store.PlaceSyncManager;
import com.zalsavo.faar.service.profile.ProfileManager;
import com.zalsavo.faar.service.profile.privateapi.InterestsProcessor;
import com.zalsavo.faar.service.user.UserProcessor;
import com.zalsavo.faar.service.user.account.UserAccountProcessor;
import com.zalsavo.faar.service.util.UserContextProperties;
import com.dorrizo.usercontext.internal.core.ConnectorManager;
import com.dorrizo.usercontext.internal.core.content.privateapi.UserContextContentEventNotifierImpl;
import com.dorrizo.usercontext.internal.interest.privateapi.UserContextInterestChangeNotifierImpl;
import com.dorrizo.usercontext.internal.place.PlaceMonitor;
import com.dorrizo.usercontext.internal.place.privateapi.UserContextPlaceEventNotifierImpl;
import com.dorrizo.usercontext.internal.place.privateapi.UserContextPlaceNotifierImpl;
import com.dorrizo.usercontext.privateapi.EventLogProcessor;
import com.dorrizo.usercontext.privateapi.util.CorePermissionProcessor;

/**
 * Final, so no subclass can override these lookups to supply different objects.
 */
public final class GimbalServiceBinder extends Binder implements ProcessorRegistry {

    /**
     * The owning service; it is read on every call to reach its package-private faarService field,
     * which is why this class lives in the same package.
     */
    private GimbalService service;

    /**
     * Keeps only the service reference and looks nothing up here, so construction works before the
     * service has run onCreate.
     */
    public GimbalServiceBinder(GimbalService service) {
        this.service = service;
    }

    @Override
    public final UserProcessor getUserProcessor() {
        // This is the pattern every getter below follows: one field read, one delegated call and
        // no null check of its own.
        return service.faarService.getUserProcessor();
    }

    @Override
    public final CoreProcessor getCoreProcessor() {
        return service.faarService.getCoreProcessor();
    }

    @Override
    public final DataProcessor getDataProcessor() {
        return service.faarService.getDataProcessor();
    }

    @Override
    public final UserContextProperties getUserContextProperties() {
        // Returns the properties held by faarService, the same object GimbalService.onCreate reads
        // to decide on server mode.
        return service.faarService.getUserContextProperties();
    }

    @Override
    public final LocationProcessor getLocationProcessor() {
        return service.faarService.getLocationProcessor();
    }

    @Override
    public final ProfileManager getProfileManager() {
        return service.faarService.getProfileManager();
    }

    @Override
    public final PlacesService getPlacesService() {
        return service.faarService.getPlacesService();
    }

    @Override
    public final PlaceStore getPlaceStore() {
        return service.faarService.getPlaceStore();
    }

    @Override
    public final PushEventHandler getPushEventHandler() {
        return service.faarService.getPushEventHandler();
    }

    @Override
    public final InterestsProcessor getInterestsProcessor() {
        return service.faarService.getInterestsProcessor();
    }

    @Override
    public final GeofenceProcessor getGeofenceProcessor() {
        return service.faarService.getGeofenceProcessor();
    }

    @Override
    public final UserAccountProcessor getUserAccountProcessor() {
        return service.faarService.getUserAccountProcessor();
    }

    @Override
    public final EventLogProcessor getEventLogProcessor() {
        return service.faarService.getEventLogProcessor();
    }

    @Override
    public final ContextEngine getContextEngine() {
        return service.faarService.getContextEngine();
    }

    @Override
    public final ConnectorManager getConnectorManager() {
        return service.faarService.getConnectorManager();
    }

    @Override
    public final UserContextPlaceEventNotifierImpl getPlaceEventNotifier() {
        return service.faarService.getPlaceEventNotifier();
    }

    @Override
    public final UserContextPlaceNotifierImpl getPlaceNotifier() {
        return service.faarService.getPlaceNotifier();
    }

    @Override
    public final CorePermissionProcessor getCorePermissionProcessor() {
        return service.faarService.getCorePermissionProcessor();
    }

    @Override
    public final PluginManager getPluginManager() {
        return service.faarService.getPluginManager();
    }

    @Override
    public final LocationDetector getLocationDetector() {
        return service.faarService.getLocationDetector();
    }

    @Override
    public final UserContextInterestChangeNotifierImpl getInterestChangeNotifier() {
        return service.faarService.getInterestChangeNotifier();
    }

    @Override
    public final PermissionRegistry getPermissionRegistry() {
        return service.faarService.getPermissionRegistry();
    }

    @Override
    public final DeviceProcessor getDeviceProcessor() {
        return service.faarService.getDeviceProcessor();
    }

    @Override
    public final UserContextContentEventNotifierImpl getBackwardCompatiblePermissionChangeNotifier() {
        // The method name refers to permission changes, but the returned type is the content event
        // notifier implementation; it is forwarded unchanged from faarService.
        return service.faarService.getBackwardCompatiblePermissionChangeNotifier();
    }

    @Override
    public final PlaceMonitor getPlaceMonitor() {
        return service.faarService.getPlaceMonitor();
    }

    @Override
    public final EventProcessor getEventProcessor() {
        return service.faarService.getEventProcessor();
    }

    @Override
    public final EventReporter getEventReporter() {
        return service.faarService.getEventReporter();
    }

    @Override
    public final PlaceSyncManager getPlaceSyncManager() {
        // Like every other getter here, this returns whatever faarService's own getter returns,
        // including null, and adds no handling of its own.
        return service.faarService.getPlaceSyncManager();
    }
}
