/*
 * Event contract that adds a JSON object of extra fields to SdkEvent.
 */
package app.events;

import org.json.JSONObject;

public interface ExtendedEvent extends SdkEvent {
    JSONObject getExtras();
}
