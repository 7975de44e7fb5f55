/*
 * Event of type "app/active" that carries a timestamp and a JSON data object, which starts empty
 * and is filled through the public data field. Callers read three views of that data. getPayload
 * returns a copy. getMetadata wraps the copy with the type. getExtras strips device and
 * environment keys from a copy, so EventThrottle can compare what remains between successive
 * events of this type.
 */
package app.events;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppActiveEvent implements ExtendedEvent {

    public final JSONObject data;
    private long timestamp;

    /**
     * Stamps the event with the current wall-clock time in milliseconds.
     */
    public AppActiveEvent() {
        this(System.currentTimeMillis());
    }

    private AppActiveEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    private AppActiveEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public JSONObject getPayload() {
        JSONObject payload = null;
        try {
            payload = new JSONObject(data.toString());
        } catch (JSONException e) {
            SignalTracker.getInstance().logEvent(String.format("Failed converting to JSON event %s", getType()), e.toString());
        }
        return payload;
    }

    @Override
    public String getType() {
        return "app/active";
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getType());
            json.put("data", getPayload());
        } catch (JSONException e) {
            Logger.logError();
        }
        return json;
    }

    @Override
    public JSONObject getExtras() {
        JSONObject extras = getPayload();
        extras.remove("networkType");
        extras.remove("deviceUptime");
        extras.remove("deviceSleepTime");
        extras.remove("deviceFirstBoot");
        extras.remove("userFormatLocalTime");
        extras.remove("normalizedLocalTime");
        extras.remove("displayResolution");
        extras.remove("availableStorageCapacity");
        extras.remove("availableExtStorageCapacity");
        extras.remove("availableSystemCapacity");
        extras.remove("isFirstRun");
        extras.remove("bat");
        return extras;
    }
}
