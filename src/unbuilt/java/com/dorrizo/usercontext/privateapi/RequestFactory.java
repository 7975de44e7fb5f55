/*
 * Builds the request objects used by connectors, handing each one only the collaborators it needs.
 * The SessionProvider given at construction is the only state kept. getRegisterRequest and
 * getTermsOfServiceAcceptedRequest ask it for the current session at build time, so those requests
 * capture whatever session exists then. The remaining methods construct a new request on each call
 * without touching the provider.
 */
package com.dorrizo.usercontext.privateapi;

import com.fenrirel.poi.PrivatePointOfInterestModel;
import com.zalsavo.faar.plugin.FeatureRegistry;
import com.zalsavo.faar.service.content.PushEventHandler;
import com.zalsavo.faar.service.context.FeedbackEventQueue;
import com.zalsavo.faar.service.context.location.LocationProvider;
import com.zalsavo.faar.service.location.privateapi.GeofenceProcessor;
import com.zalsavo.faar.service.place.PlacesService;
import com.zalsavo.faar.service.place.event.store.PlaceEventProvider;
import com.zalsavo.faar.service.profile.ProfileManager;
import com.zalsavo.faar.service.profile.privateapi.InterestsProcessor;
import com.zalsavo.faar.service.user.UserProcessor;
import com.zalsavo.faar.service.user.application.UserApplicationProcessor;
import com.dorrizo.usercontext.connector.request.ContentDescriptorHistoryRequest;
import com.dorrizo.usercontext.connector.request.GetStatusRequest;
import com.dorrizo.usercontext.connector.request.LatestPlaceEventRequest;
import com.dorrizo.usercontext.connector.request.OrganizationPlaceRequest;
import com.dorrizo.usercontext.connector.request.PrivatePlaceRequest;
import com.dorrizo.usercontext.connector.request.PrivatePointOfInterestRequest;
import com.dorrizo.usercontext.connector.request.ProfileRequest;
import com.dorrizo.usercontext.connector.request.RegisterRequest;
import com.dorrizo.usercontext.connector.request.TermsOfServiceAcceptedRequest;
import com.dorrizo.usercontext.connector.request.UpdatePermissionsRequest;
import com.dorrizo.usercontext.internal.SessionProvider;

public class RequestFactory {
    /**
     * Held rather than a session itself, so each session lookup happens when a request is built,
     * not when the factory is created.
     */
    private final SessionProvider sessionProvider;

    public RequestFactory(final SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public GetStatusRequest getGetStatusRequest(final FeatureRegistry featureRegistry,
                                             final UserApplicationProcessor userApplicationProcessor) {
        // The constructor takes the processor first and the registry second, the reverse of this
        // method's parameter order.
        return new GetStatusRequest(userApplicationProcessor, featureRegistry);
    }

    public RegisterRequest getRegisterRequest(final UserApplicationProcessor userApplicationProcessor) {
        // getSession is called now, so the request keeps the session returned at this moment even
        // if a different one is current later.
        return new RegisterRequest(
                userApplicationProcessor, sessionProvider.getSession());
    }

    public PrivatePlaceRequest getPrivatePlaceRequest(
            final UserApplicationProcessor userApplicationProcessor,
            final FeedbackEventQueue feedbackEventQueue,
            final GeofenceProcessor geofenceProcessor) {
        // Passes the three collaborators through in the same order they arrive.
        return new PrivatePlaceRequest(userApplicationProcessor,feedbackEventQueue,geofenceProcessor);
    }

    public LatestPlaceEventRequest getLatestPlaceEventRequest(final PlaceEventProvider placeEventProvider,
                                                     final LocationProvider locationProvider,
                                                     final UserApplicationProcessor userApplicationProcessor,
                                                     final PlacesService placesService,
                                                     final FeedbackEventQueue feedbackEventQueue,
                                                     final GeofenceProcessor geofenceProcessor) {
        // All six collaborators pass through unchanged and in parameter order; a new request is
        // returned on each call.
        return new LatestPlaceEventRequest(placeEventProvider, locationProvider,
                userApplicationProcessor, placesService, feedbackEventQueue, geofenceProcessor);
    }


    public ContentDescriptorHistoryRequest getContentDescriptorHistoryRequest(
            final PushEventHandler pushEventHandler,
            final UserApplicationProcessor userApplicationProcessor) {
        // Passes the push event handler and processor through in the same order.
        return new ContentDescriptorHistoryRequest(pushEventHandler, userApplicationProcessor);

    }

    public OrganizationPlaceRequest getOrganizationPlaceRequest(final UserApplicationProcessor userApplicationProcessor,
                                                 final PlacesService placesService,
                                                 final GeofenceProcessor geofenceProcessor){
        // Passes the processor, places service and geofence processor through in the same order.
        return new OrganizationPlaceRequest(userApplicationProcessor,placesService,geofenceProcessor);

    }

    public ProfileRequest getProfileRequest(final InterestsProcessor interestsProcessor, final ProfileManager profileManager){
        // Needs no session or user application processor, only the interests processor and profile
        // manager.
        return new ProfileRequest(interestsProcessor, profileManager);
    }

    public TermsOfServiceAcceptedRequest getTermsOfServiceAcceptedRequest(UserProcessor userProcessor, UserApplicationProcessor userApplicationProcessor) {
        // Like getRegisterRequest, reads the session at build time and passes it along with both
        // processors.
        return new TermsOfServiceAcceptedRequest(userProcessor, userApplicationProcessor, sessionProvider.getSession());
    }

    public UpdatePermissionsRequest getUpdatePermissionsRequest(UserApplicationProcessor userApplicationProcessor){
        return new UpdatePermissionsRequest();
    }

    public PrivatePointOfInterestRequest getPrivatePointOfInterestRequest(final PrivatePointOfInterestModel privatePointOfInterestModel,
                                              final GeofenceProcessor geofenceProcessor) {
        // Passes the model and geofence processor through in the same order; no session is
        // involved.
        return new PrivatePointOfInterestRequest(privatePointOfInterestModel,geofenceProcessor);
    }
}
