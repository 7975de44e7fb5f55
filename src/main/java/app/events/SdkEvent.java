/*
 * Common contract for tracked events: a timestamp, a type string, and JSON payload and metadata.
 */
package app.events;

import org.json.JSONObject;

public interface SdkEvent {
    long getTimestamp();
    String getType();
    JSONObject getPayload();
    JSONObject getMetadata();
}
