/*
 * Wraps an optional SwirlDelegate and turns bus events into plain delegate callbacks, copying each
 * event's fields into arguments. SwirlService.start subscribes the proxy to the platform Delegates
 * on the main handler, and SwirlService.stop unsubscribes it, so the annotated methods run on that
 * handler. onConnected and onDisconnected carry no annotation and have to be called directly.
 * Every method checks the delegate for null first, which makes a proxy built with null a silent
 * sink.
 */
package com.briveto.sdk;

/**
 * Swirl Delegate Proxy
 *
 * Forwards published events to the app's SwirlDelegate
 *
 */
public class SwirlDelegateProxy {
    /**
     * Set only by the constructor; it may be null.
     */
    private SwirlDelegate mDelegate;

    /**
     * Accepts null; each forwarding method then returns without doing anything.
     */
    public SwirlDelegateProxy(SwirlDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Gives the wrapped delegate to package code, such as callbacks that need a return value, for
     * example shouldShowNotification.
     */
    protected SwirlDelegate getDelegate() {
        return mDelegate;
    }

    /**
     * Not a bus subscriber and takes no event, so the caller invokes it directly.
     */
    public void onConnected() {
        if (mDelegate != null)
            mDelegate.onConnected();
    }

    public void onDisconnected() {
        if (mDelegate != null)
            mDelegate.onDisconnected();
    }

    /**
     * Subscriber methods have no direct callers and are reached through the Delegates
     * subscription, which is why the unused warning is suppressed.
     */
    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onStart(Platform.Events.StartEvent event) {
        if (mDelegate != null)
            mDelegate.onStart();
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onLogin(Platform.Events.LoginEvent event) {
        if (mDelegate != null)
            mDelegate.onLogin();
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onFailLogin(Platform.Events.LoginFailedEvent event) {
        if (mDelegate != null)
            mDelegate.onFailLogin();
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onChangeOptions(Platform.Events.OptionsChangeEvent event) {
        if (mDelegate != null)
            mDelegate.onChangeOptions();
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onForeground(Platform.Events.EnterForegroundEvent event) {
        if (mDelegate != null)
            mDelegate.onForeground();
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onBackground(Platform.Events.EnterBackgroundEvent event) {
        if (mDelegate != null)
            mDelegate.onBackground();
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onChangeNetworkReachability(Platform.Events.ConnectivityChangeEvent event) {
        // Only the connected flag is passed on; the rest of the event stays here.
        if (mDelegate != null)
            mDelegate.onChangeNetworkReachability(event.connected);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onChangeLocation(Platform.Events.LocationChangeEvent event) {
        if (mDelegate != null)
            mDelegate.onChangeLocation(event.location);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onEnterRegions(RegionManager.Events.EnterRegionEvent event) {
        // Both lists are passed unchanged: the regions just entered and the regions currently
        // occupied.
        if (mDelegate != null)
            mDelegate.onEnterRegions(event.entered, event.inside);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onExitRegions(RegionManager.Events.ExitRegionEvent event) {
        if (mDelegate != null)
            mDelegate.onExitRegions(event.exited, event.inside);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onEnterBeacon(BeaconManager.Events.EnterBeaconEvent event) {
        if (mDelegate != null)
            mDelegate.onEnterBeacon(event.beacon);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onExitBeacon(BeaconManager.Events.ExitBeaconEvent event) {
        if (mDelegate != null)
            mDelegate.onExitBeacon(event.beacon);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onPingBeacon(BeaconManager.Events.PingBeaconEvent event) {
        if (mDelegate != null)
            mDelegate.onPingBeacon(event.beacon);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onEnterPlacement(BeaconManager.Events.EnterPlacementEvent event) {
        // The event's time field becomes the delegate's timestamp argument; the placement and
        // beacon handlers below follow the same pattern.
        if (mDelegate != null)
            mDelegate.onEnterPlacement(event.placement, event.time);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onExitPlacement(BeaconManager.Events.ExitPlacementEvent event) {
        if (mDelegate != null)
            mDelegate.onExitPlacement(event.placement, event.time);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onPingPlacement(BeaconManager.Events.PingPlacementEvent event) {
        if (mDelegate != null)
            mDelegate.onPingPlacement(event.placement, event.time);
    }

    /**
     * Location events also carry a Placement, passed as the delegate's placeVisit argument.
     */
    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onEnterLocation(BeaconManager.Events.EnterLocationEvent event) {
        if (mDelegate != null)
            mDelegate.onEnterLocation(event.placement, event.time);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onExitLocation(BeaconManager.Events.ExitLocationEvent event) {
        if (mDelegate != null)
            mDelegate.onExitLocation(event.placement, event.time);
    }

    @SuppressWarnings("unused")
    @Delegates.Subscribe
    public void onReceiveContent(ContentManager.Events.ContentReceivedEvent event) {
        // The event's content list is passed as the delegate's tags argument.
        if (mDelegate != null)
            mDelegate.onReceiveContent(event.content);
    }
}
