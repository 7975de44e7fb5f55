/*
 * Binds a context and an event to analytics.app.engage.Background at schema version 1.0.0;
 * getSchema, getSchemaKey and getSchemaVersion return the same constants for every instance and
 * stay out of the JSON.
 */
package com.calvavik.overlord.event.analytics.app.engage;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.calvavik.overlord.event.analytics.app.AppEvent;
import com.calvavik.overlord.event.shared.master.Context;
import com.calvavik.overlord.event.shared.master.Event;

/**
 * The app's "Background" event in category "engage".
 */
public class BackgroundEvent extends AppEvent {
    @JsonIgnore
    public static final String SCHEMA_KEY = "analytics.app.engage.Background";

    @JsonIgnore
    public static final String SCHEMA_VERSION = "1.0.0";

    /**
     * SCHEMA_KEY is a compile-time constant, so it is available when this field is initialized.
     */
    @JsonIgnore
    public static final String SCHEMA = schema(SCHEMA_KEY);

    private BackgroundEvent(Context context, Event event) {
        super(context, event);
    }

    @Override
    public final String getSchema() {
        return SCHEMA;
    }

    @Override
    public final String getSchemaKey() {
        return SCHEMA_KEY;
    }

    @Override
    public final String getSchemaVersion() {
        return SCHEMA_VERSION;
    }

    public static class Builder extends AppEvent.Builder<Builder, BackgroundEvent> {
        @Override
        public final BackgroundEvent create() {
            // Sends the builder's context as set and a new Event from its platform version and
            // target.
            return new BackgroundEvent(context, event());
        }
    }
}
