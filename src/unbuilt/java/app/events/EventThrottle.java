/*
 * Suppresses repeated events by caching, per event key, the last extras seen and when that entry
 * expires. The key is the event type, extended with the current network type for the two network
 * event types. checkThrottle and its helper share the static map, and the synchronized entry point
 * serializes all access to it.
 */
package app.events;

import app.config.SdkConfig;
import java.util.HashMap;

public final class EventThrottle {
    private static final HashMap<String, CacheEntry> cache = new HashMap<>();

    /**
     * Returns true when the event repeats the cached extras of its type within the throttle window.
     */
    public static synchronized boolean checkThrottle(ExtendedEvent event) {
        if (null == event) return false;
        try {
            String currentEventType = event.getType();
            // Network events are keyed by type plus currentNetworkType, so a change of network
            // gets its own entry and is not compared against another network's extras.
            switch (currentEventType) {
                case "app/network":
                case "app/network2": {
                    String networkType = event.getPayload().optString("currentNetworkType", "");
                    currentEventType += networkType;
                    break;
                }
            }

            if (cache.containsKey(currentEventType)) {
                CacheEntry entry = cache.get(currentEventType);
                boolean expired = entry != null && entry.expiresAt < System.currentTimeMillis();
                // Past the window the event passes and starts a fresh window with its own extras.
                if (expired) {
                    storeEntry(event, currentEventType);
                    Logger.logDebug();
                    return false;
                }
                if (entry != null) {
                    String extras = event.getExtras().toString();
                    // A match drops the event without refreshing the entry, so the window still
                    // runs from when these extras were first stored.
                    if ((entry.extras != null) && entry.extras.equals(extras)) {
                        Logger.logDebug();
                        return true;
                    }
                }
                // Different extras pass and replace the entry, restarting the window.
                storeEntry(event, currentEventType);
                Logger.logDebug();
                event.getExtras().toString();
                Logger.logDebug();
                Logger.logDebug();
                return false;
            }
            storeEntry(event, currentEventType);
            event.getType();
            Logger.logDebug();
            return false;
        } catch (Exception e) {
            Logger.logWarning();
        }
        return false;
    }

    /**
     * Runs only inside checkThrottle, under its lock. With a throttle duration of 30 the entry
     * expires 30000 ms from now. Without config nothing is cached, so the next event of that key
     * passes as new.
     */
    private static boolean storeEntry(ExtendedEvent event, String currentEventType) {
        int duration;
        SdkConfig config = TrackingClient.getInstance().getConfig();
        if (null == config) return false;

        duration = config.getThrottleDurationSeconds();
        long expiresAt = System.currentTimeMillis() + (long) (duration * 1000);
        cache.put(currentEventType, new CacheEntry(expiresAt, event.getExtras().toString()));
        return true;
    }
}
