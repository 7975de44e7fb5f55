/*
 * Turns one event into a JSON object string that wraps the event's own JSON together with schema
 * and version metadata. serialize calls toObjectNode, which converts the ordered map from
 * buildParams into a tree with the shared ObjectMapper.
 */
package analytics;

import app.analytics.encoding.EventPayloadEncoder;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.calvavik.overlord.event.FireableEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventSerializer {
    /**
     * Read from the manifest of EventPayloadEncoder's package. getImplementationVersion returns
     * null when the manifest has no such entry, which gives "a-null" in field s.
     */
    private static final String sdkVersion = EventPayloadEncoder.class.getPackage().getImplementationVersion();
    private static final String protocolVersion;
    private final ObjectMapper mapper;

    static {
        protocolVersion = "2.0.0";
    }

    public EventSerializer(ObjectMapper objectMapper) {
        this.mapper = objectMapper;
    }

    private ObjectNode toObjectNode(FireableEvent event) {
        return mapper.valueToTree(buildParams(event));
    }

    private Map<String, String> buildParams(FireableEvent event) {
        // Insertion order is kept, so the output lists s, k, v, j, u in that order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("s", "a-" + sdkVersion);
        params.put("k", event.getSchemaKey());
        params.put("v", event.getSchemaVersion());
        // The event is stored as JSON text, so j is an escaped string rather than a nested object.
        params.put("j", mapper.valueToTree(event).toString());
        params.put("u", protocolVersion);

        return params;
    }

    public String serialize(FireableEvent event) {
        ObjectNode objectNode = toObjectNode(event);
        return objectNode.toString();
    }
}
