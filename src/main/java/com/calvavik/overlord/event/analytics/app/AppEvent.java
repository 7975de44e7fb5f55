package com.calvavik.overlord.event.analytics.app;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.calvavik.overlord.event.FireableEvent;
import com.calvavik.overlord.event.shared.master.Context;
import com.calvavik.overlord.event.shared.master.Event;

/**
 * An app event (schema keys analytics.app.*): a context and an event, and nothing else at the top
 * level. Each subclass names its schema key and builds its schema from the shared context and
 * event schemas with {@link #schema(String)}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class AppEvent implements FireableEvent {

    private final Context context;
    private final Event event;

    protected AppEvent(Context context, Event event) {
        this.context = context;
        this.event = event;
    }

    public final Context getContext() {
        return context;
    }

    public final Event getEvent() {
        return event;
    }

    /**
     * The draft-04 schema of an app event: both context and event are required.
     */
    protected static String schema(String key) {
        return "{\"$schema\":\"http://json-schema.org/draft-04/schema#\",\"title\":\"" + key + "\",\"type\":\"object\","
                + "\"additionalProperties\":false,\"required\":[\"context\",\"event\"],\"properties\":{\"context\":"
                + Context.SCHEMA + ",\"event\":" + Event.SCHEMA + "}}";
    }

    @Override
    @JsonIgnore
    public abstract String getSchema();

    @Override
    @JsonIgnore
    public abstract String getSchemaKey();

    @Override
    @JsonIgnore
    public abstract String getSchemaVersion();

    /**
     * Collects the context and the loose event values; create() in each subclass builds the Event
     * from them, with a new instance uuid and timestamp.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonIgnoreType
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B, T>, T extends AppEvent> {
        protected Context context;
        private String eventPlatformVersion;
        private String eventTarget;

        public final B context(Context context) {
            this.context = context;
            return (B) this;
        }

        public final B eventPlatformVersion(String eventPlatformVersion) {
            this.eventPlatformVersion = eventPlatformVersion;
            return (B) this;
        }

        public final B eventTarget(String eventTarget) {
            this.eventTarget = eventTarget;
            return (B) this;
        }

        protected final Event event() {
            return new Event.Builder()
                    .eventPlatformVersion(eventPlatformVersion)
                    .eventTarget(eventTarget)
                    .create();
        }

        public abstract T create();
    }
}
