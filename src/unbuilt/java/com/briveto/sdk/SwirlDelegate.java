package com.briveto.sdk;

import android.app.Activity;
import android.app.Notification;
import android.location.Location;

import java.util.List;
import java.util.Map;

/**
 * Swirl Delegate
 *
 * The SWIRL delegate exists to provide the developer access to the internal
 * SWIRL lifecycle events on a service.
 *
 * Additionally, the delegate has callbacks to override the behavior of an action
 * such as showing a notification or a minimized view.
 *
 */
public class SwirlDelegate {

    /**
     * Called when SwirlService has connected
     */
    public void onConnected() {
    }

    /**
     * Called when SwirlService has become disconnected
     */
    public void onDisconnected() {
    }

    /**
     * Called when SwirlService has consolidated any options and is starting the engine
     */
    public void onStart() {
    }

    /**
     * Called when SwirlService is logged in
     */
    public void onLogin() {
    }

    /**
     * Called when SwirlService fails to login
     */
    public void onFailLogin() {
    }

    /**
     * Called when SwirlService options are changed
     */
    public void onChangeOptions() {
    }

    /**
     * Called when SwirlService app returns to the foreground
     */
    public void onForeground() {
    }

    /**
     * Called when SwirlService app is put into the background
     */
    public void onBackground() {
    }

    /**
     * Called when SwirlService changes network connected state
     *
     * @param connected connection state change
     */
    public void onChangeNetworkReachability(boolean connected) {
    }

    /**
     * Called when SwirlService changes location
     *
     * @param location new location
     */
    public void onChangeLocation(Location location) {
    }

    /**
     * Called when SwirlService enters regions
     *
     * @param entered regions just entered
     * @param inside  regions user is inside
     */
    public void onEnterRegions(List<Region> entered, List<Region> inside) {
    }

    /**
     * Called when SwirlService exits regions
     *
     * @param exited regions just exited
     * @param inside regions user is inside
     */
    public void onExitRegions(List<Region> exited, List<Region> inside) {
    }

    /**
     * Called when SwirlService enters a Beacon
     *
     * @param beacon beacon entered
     */
    public void onEnterBeacon(Beacon beacon) {
    }

    /**
     * Called when SwirlService exits a Beacon
     *
     * @param beacon beacon exited
     */
    public void onExitBeacon(Beacon beacon) {
    }

    /**
     * Called when SwirlService gets a ping on a Beacon
     *
     * @param beacon beacon pinged
     */
    public void onPingBeacon(Beacon beacon) {
    }

    /**
     * Called when SwirlService enters a Placement
     *
     * @param placement placement entered
     * @param timestamp event time
     */
    public void onEnterPlacement(Placement placement, double timestamp) {
    }

    /**
     * Called when SwirlService exits a Placement
     *
     * @param placement placement exited
     * @param timestamp event time
     */
    public void onExitPlacement(Placement placement, double timestamp) {
    }

    /**
     * Called when SwirlService gets a ping on a Placement
     *
     * @param placement placement pinged
     * @param timestamp event time
     */
    public void onPingPlacement(Placement placement, double timestamp) {
    }

    /**
     * Called when SwirlService enters a Location
     *
     * @param placeVisit place visit entered
     * @param timestamp  event time
     */
    public void onEnterLocation(Placement placeVisit, double timestamp) {
    }

    /**
     * Called when SwirlService exits a Location
     *
     * @param placeVisit place visit exited
     * @param timestamp  event time
     */
    public void onExitLocation(Placement placeVisit, double timestamp) {
    }


    /**
     * Called when SwirlService builds a local notification
     *
     * @return true if the notification should be shown
     */
    public boolean shouldShowNotification(Notification notification) {
        // The default shows every notification the SDK builds. Override this and return false to
        // suppress a notification.
        return true;
    }

    /**
     * Called when new content is received
     *
     * @param tags list of received content strings
     */
    public void onReceiveContent(List<String> tags) {
    }

    /**
     * Called to decide whether the minimized view of content should be shown
     *
     * @param placement swirl placement that the content came from
     * @param activity  current activity in app
     * @param jsonData  content data
     * @return true if the default behaviour should apply
     */
    public boolean shouldShowMinimizedView(Placement placement, Activity activity, Map<String, Object> jsonData) {
        // The default returns true, so the SDK's default minimized-view behaviour applies. An
        // override can return false to decline that default for the given placement and content.
        return true;
    }


    /**
     * Called when SDK has closed an opened minimized view.
     */
    public void shouldHideMinimizedView() {
    }

    /**
     * Called on a bridge callback
     *
     * @param jsonObject callback data
     * @return response data, or null
     */
    public org.json.JSONObject onBridgeCallback(org.json.JSONObject jsonObject) {
        // Returning null gives no response data. This method uses org.json.JSONObject, not the
        // com.briveto.sdk JSONObject used elsewhere in the SDK.
        return null;
    }

}
