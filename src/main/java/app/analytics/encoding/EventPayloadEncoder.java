/*
 * Serializes analytics events into a URL-encoded JSON array. encodeEvents runs each event through
 * toPayload, turns the resulting string map into a JSON object with the shared mapper, and
 * form-encodes the array text as UTF-8.
 */
package app.analytics.encoding;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.calvavik.overlord.event.FireableEvent;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventPayloadEncoder {
  /**
   * Read from the jar manifest's Implementation-Version. When the manifest sets none, this is null
   * and the "s" field reads "a-null".
   */
  public static final String LIBRARY_VERSION = EventPayloadEncoder.class.getPackage()
      .getImplementationVersion();
  public static final String TRACKER_VERSION = "2.0.0";

  private final ObjectMapper mapper;

  public EventPayloadEncoder(URI collectorUri, ObjectMapper mapper) {
    this.mapper = mapper;
  }

  public String encodeEvents(Iterable<FireableEvent> events) {
    ArrayNode array = mapper.createArrayNode();
    for (FireableEvent event : events) {
      array.add((ObjectNode) mapper.valueToTree(toPayload(event)));
    }

    try {
      return URLEncoder.encode(array.toString(), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  public Map<String, String> toPayload(FireableEvent event) {
    Map<String, String> payload = new LinkedHashMap<>();

    payload.put("s", "a-" + LIBRARY_VERSION);
    payload.put("k", event.getSchemaKey());
    payload.put("v", event.getSchemaVersion());
    // The event is stored as JSON text inside a string, so in the output it appears escaped under
    // "j" rather than as a nested object.
    payload.put("j", mapper.valueToTree(event).toString());
    payload.put("u", TRACKER_VERSION);

    return payload;
  }
}
