/*
 * Collects an optional source Event, a Context and a platform through chained setters, then
 * create() builds an AddCommentsEvent from them. create() rebuilds the event so that its version
 * and platform come from the source event when set there and from this builder otherwise. Jackson
 * can drive the class as a builder: the setters are matched by their plain property names, and
 * create() finishes the object.
 */
package com.calvavik.overlord.event.analytics.common.engage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.shared.master.Context;
import com.calvavik.overlord.event.shared.master.Event;
import com.calvavik.overlord.event.shared.master.Event$Builder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * builder creates an event from an {@link com.calvavik.overlord.event.shared.master.Event} and a
 * {@link com.calvavik.overlord.event.shared.master.Context}, filling missing event fields with defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonIgnoreType
@JsonPOJOBuilder( buildMethodName = "create", withPrefix = "" )
public class AddCommentsEvent$Builder {

	/** The event's timestamp and instance predefined properties. */
	private static final String[] propertyNames          = { "eventInstanceUuid", "eventTimestamp" };
	private static final Set<String> propertyNameSet = new HashSet<String> (Arrays.asList(AddCommentsEvent$Builder.propertyNames));

	/**
	 * create() overwrites this field with the rebuilt event, so a second call to create() starts
	 * from that event rather than from the one passed to event().
	 */
	private Event sourceEvent;
	private Context requestContext;

	private String platform;
	/**
	 * Fallback version, set to "3.0.7" by the constructor; no setter changes it.
	 */
	private String version;

	public AddCommentsEvent$Builder() {
		version  = new String("3.0.7");
	}

	public AddCommentsEvent$Builder event(Event event) {
		this.sourceEvent = event;
		return this;
	}

	public AddCommentsEvent$Builder context(Context context) {
		this.requestContext = context;
		return this;
	}

	public AddCommentsEvent$Builder eventPlatform(String platform) {
		this.platform = platform;
		return this;
	}

	public AddCommentsEvent create() {
		if (sourceEvent == null)
			sourceEvent = new Event$Builder()
			.eventVersion(this.version)
			.eventPlatform(this.platform)
			.create();
		else {
			// A non-null source value wins over the builder's value. For example, a source event
			// with a null version and platform "web" yields version "3.0.7" and platform "web".
			String eventVersion = sourceEvent.getEventVersion() == null ? version : sourceEvent.getEventVersion();
			String eventPlatform = sourceEvent.getEventPlatform() == null ? platform : sourceEvent.getEventPlatform();

			sourceEvent = new Event$Builder()
			.eventVersion(eventVersion)
			.eventPlatform(eventPlatform)
			.create();
		}

		// requestContext is still null here if context() was never called.
		return new AddCommentsEvent(this.sourceEvent, this.requestContext);
	}
}
