/*
 * Gives EventPayloadEncoder a local type built from an ingest URL and an ObjectMapper;
 * BatchingEventTransport uses its encodeEvents.
 */
package analytics;

import app.analytics.encoding.EventPayloadEncoder;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;

public class JsonEventTransport extends EventPayloadEncoder {

    public JsonEventTransport(URI ingestUrl, ObjectMapper objectMapper) {
        super(ingestUrl, objectMapper);
    }
}
