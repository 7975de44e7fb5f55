/*
 * Holds one redirector hit event that wraps a shared Event and reports a fixed JSON schema, key
 * and version through the FireableEvent methods. Populated instances come only from the nested
 * Builder: its create() either builds a fresh Event from loose fields or merges those fields into
 * a supplied Event, then hands the result to the private constructor. The many eventX getters just
 * forward to the wrapped Event, so they need a non-null event, which the public no-arg constructor
 * does not give. Jackson writes the wrapped Event under "event" and leaves out nulls.
 */
package com.calvavik.overlord.event.rmndirect.redirector;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.FireableEvent;
import com.calvavik.overlord.event.shared.master.Event;

/**
 * NON_NULL drops null properties, so an instance made with the no-arg constructor serializes to an
 * empty JSON object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RedirectorHitEvent implements FireableEvent {

    /**
     * The schema requires the top-level event property and, inside it, eventTarget,
     * eventInstanceUuid and eventTimestamp; nothing in this class checks an instance against it.
     */
    @JsonIgnore
    public static final String SCHEMA =
            "{\"$schema\":\"http://json-schema.org/draft-04/schema#\",\"description\":\"\\\"rmndirect.redirector.RedirectorHit\\\"\",\"type\":\"object\",\"properties\":{\"elixir\":{\"shortened\":\"xr\",\"additionalProperties\":false,\"title\":\"shared.master.elixir\",\"type\":\"object\",\"properties\":{\"solutionName\":{\"description\":\"Elixir name. Corresponds with solution in elixir system.\",\"example\":\"/TestBrand/mobile/iOS/giftcardproduct/revieworder/ClickOnReviewOrderButton.json\",\"shortened\":\"sn\",\"type\":\"string\"}}},\"event\":{\"shortened\":\"e\",\"additionalProperties\":false,\"title\":\"shared.master.event\",\"type\":\"object\",\"properties\":{\"eventPlatformVersion\":{\"description\":\"To group activity by a particular version of the platform (e.g., App Version)\",\"example\":\"4.0.1\",\"maxLength\":25,\"shortened\":\"pv\",\"type\":\"string\"},\"eventTarget\":{\"description\":\"To group activity by the object or value on which the event acted\",\"example\":\"20% off Clothing, Homeware and Beauty Orders at Marks & Spencer\",\"shortened\":\"ta\",\"type\":\"string\"},\"eventSequence\":{\"description\":\"the current montonically increasing event sequence scoped to the view or rendering of the current page - reset on page navigation.\",\"example\":5,\"shortened\":\"s\",\"type\":\"integer\"},\"eventCategory\":{\"shortened\":\"c\",\"default\":\"rmndirect\",\"description\":\"To group activity by the type of interaction\",\"type\":\"string\",\"derived\":true,\"maxLength\":25,\"enum\":[\"rmndirect\"],\"example\":\"engagement\"},\"eventVersion\":{\"description\":\"To group activity by an Owen event version\",\"example\":\"1.0.0\",\"maxLength\":25,\"shortened\":\"v\",\"derived\":true,\"type\":\"string\"},\"eventName\":{\"shortened\":\"n\",\"default\":\"redirector\",\"description\":\"To group activity by the specific interaction within the Category\",\"type\":\"string\",\"derived\":true,\"maxLength\":50,\"enum\":[\"redirector\"],\"example\":\"vote\"},\"eventPlatform\":{\"description\":\"To group activity by a platform\",\"example\":\"mdot\",\"enum\":[\"www\",\"mdot\",\"app\",\"service\",\"system\",\"unknown\"],\"maxLength\":25,\"shortened\":\"p\",\"derived\":true,\"type\":\"string\"},\"eventInstanceUuid\":{\"description\":\"To group data collection for a specific interaction event. These events may range from something as broad as a pageview to an interaction as granular as a vote on a coupon.\",\"example\":\"TLT26UB23FCPNEUUFVMGXQTOA4\",\"generate\":true,\"minLength\":26,\"maxLength\":26,\"shortened\":\"i\",\"type\":\"string\"},\"eventAction\":{\"shortened\":\"a\",\"default\":\"hit\",\"description\":\"To group activity by event parameters\",\"type\":\"string\",\"enum\":[\"hit\"],\"example\":\"yes\"},\"eventTimestamp\":{\"description\":\"To group activity by a slice of time, or to sequence consumer interactions\",\"example\":\"2015-01-07T19:52:07.232Z\",\"format\":\"date-time\",\"generate\":true,\"shortened\":\"ti\",\"type\":\"string\"}},\"required\":[\"eventTarget\",\"eventInstanceUuid\",\"eventTimestamp\"]}},\"required\":[\"event\"],\"title\":\"rmndirect.redirector.RedirectorHit\"}";

    /**
     * Returned by getSchemaKey and matches the title inside SCHEMA.
     */
    @JsonIgnore
    public static final String SCHEMA_KEY = "rmndirect.redirector.RedirectorHit";

    @JsonIgnore
    public static final String SCHEMA_VERSION = "6.0.108";

    /**
     * Set once at construction; it is null only after the public no-arg constructor, and the
     * forwarding getters below need it non-null.
     */
    private final Event event;

    public final Event getEvent() {
        return event;
    }

    /**
     * Each forwarding getter is hidden from JSON so its value appears once, inside the nested
     * event object, rather than again at the top level.
     */
    @JsonIgnore
    public final String getEventAction() {
        return getEvent().getEventAction();
    }

    @JsonIgnore
    public final String getEventCategory() {
        return getEvent().getEventCategory();
    }

    @JsonIgnore
    public final String getEventInstanceUuid() {
        return getEvent().getEventInstanceUuid();
    }

    @JsonIgnore
    public final String getEventName() {
        return getEvent().getEventName();
    }

    @JsonIgnore
    public final String getEventPlatform() {
        return getEvent().getEventPlatform();
    }

    @JsonIgnore
    public final String getEventPlatformVersion() {
        return getEvent().getEventPlatformVersion();
    }

    /**
     * Null when no sequence was set.
     */
    @JsonIgnore
    public final Long getEventSequence() {
        return getEvent().getEventSequence();
    }

    @JsonIgnore
    public final String getEventTarget() {
        return getEvent().getEventTarget();
    }

    @JsonIgnore
    public final String getEventTimestamp() {
        return getEvent().getEventTimestamp();
    }

    @JsonIgnore
    public final String getEventVersion() {
        return getEvent().getEventVersion();
    }

    /**
     * Leaves event null; Builder.create() is the route that produces an instance with a populated
     * event.
     */
    public RedirectorHitEvent() {
        this.event = null;
    }

    private RedirectorHitEvent(final Event event) {
        this.event = event;
    }

    @Override
    @JsonIgnore
    public final String getSchema() {
        return SCHEMA;
    }

    @Override
    @JsonIgnore
    public final String getSchemaKey() {
        return SCHEMA_KEY;
    }

    @Override
    @JsonIgnore
    public final String getSchemaVersion() {
        return SCHEMA_VERSION;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonIgnoreType
    @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
    @SuppressWarnings({
        "PMD.TooManyMethods", "PMD.TooManyFields"
    })
    public static class Builder {

        // create() overwrites this with the rebuilt Event, so a second create() on the same
        // builder merges into the previous result instead of starting from the loose fields.
        private Event event;
        private String eventPlatformVersion;
        private String eventTarget;
        private Long eventSequence;
        private String eventPlatform;

        // With no event supplied, a new Event is built from the four loose fields. With one
        // supplied, its non-null fields win and the builder's values only fill its nulls. Example:
        // an event with target "a" and no platform, plus builder target "b" and platform "www",
        // gives target "a" and platform "www". Only these four fields and the supplied event's
        // action are passed to the rebuilt Event.
        public final RedirectorHitEvent create() {

            // On this path no eventAction is passed to Event.Builder.
            if (event == null) {
                event = new Event.Builder()
                        .eventPlatformVersion(eventPlatformVersion)
                        .eventTarget(eventTarget)
                        .eventSequence(eventSequence)
                        .eventPlatform(eventPlatform)
                        .create();
            } else {

                // Each merge keeps the event's own value unless it is null; for example an event
                // sequence of null with builder sequence 7L gives 7L, while an event sequence of
                // 3L stays 3L even if the builder holds 7L.
                final String newEventPlatformVersion = event.getEventPlatformVersion() == null ? eventPlatformVersion : event.getEventPlatformVersion();
                final String newEventTarget = event.getEventTarget() == null ? eventTarget : event.getEventTarget();
                final Long newEventSequence = event.getEventSequence() == null ? eventSequence : event.getEventSequence();
                final String newEventPlatform = event.getEventPlatform() == null ? eventPlatform : event.getEventPlatform();

                // A new Event is built and assigned to the field instead of setting values on the
                // supplied one; this code does not modify the caller's Event object.
                event = new Event.Builder()
                        .eventPlatformVersion(newEventPlatformVersion)
                        .eventTarget(newEventTarget)
                        .eventSequence(newEventSequence)
                        .eventPlatform(newEventPlatform)
                        .eventAction(event.getEventAction())
                        .create();
            }

            return new RedirectorHitEvent(event);
        }

        // Only stores the reference; any merging waits until create().
        public final Builder event(final Event event) {
            this.event = event;
            return this;
        }

        public final Builder eventPlatform(final String eventPlatform) {
            this.eventPlatform = eventPlatform;
            return this;
        }

        public final Builder eventPlatformVersion(final String eventPlatformVersion) {
            this.eventPlatformVersion = eventPlatformVersion;
            return this;
        }

        // @JsonIgnore hides this setter from Jackson, so a top-level eventSequence in JSON input
        // is not applied; code can still set it here or through a supplied event.
        @JsonIgnore
        public final Builder eventSequence(final Long eventSequence) {
            this.eventSequence = eventSequence;
            return this;
        }

        public final Builder eventTarget(final String eventTarget) {
            this.eventTarget = eventTarget;
            return this;
        }

    }

}
