/*
 * Collects an optional source Event, a Context, a platform and a target, then create() builds a
 * DismissPromptEvent from them. create() rebuilds the event so that its version, platform and
 * target each come from the source event when non-null there and from this builder otherwise.
 * Jackson can use the class as a builder: the setters have no prefix, and create() is the build
 * method.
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
public class DismissPromptEvent$Builder {

	/** The event's timestamp and instance predefined properties. */
	private static final String[] propertyNames          = { "eventInstanceUuid", "eventTimestamp" };
	private static final Set<String> propertyNameSet = new HashSet<String> (Arrays.asList(DismissPromptEvent$Builder.propertyNames));

	/**
	 * create() replaces this field with the rebuilt event, so calling create() again merges
	 * against that event instead of the original.
	 */
	private Event sourceEvent;
	private Context requestContext;
	private String platform;
	/**
	 * Fallback target; it stays null unless eventTarget() is called.
	 */
	private String target;
	/**
	 * Fallback version, fixed to "3.0.7" by the constructor and not exposed through any setter.
	 */
	private String version;

	public DismissPromptEvent$Builder() {
		version  = new String("3.0.7");
	}

	public DismissPromptEvent$Builder event(Event event) {
		this.sourceEvent = event;
		return this;
	}

	public DismissPromptEvent$Builder context(Context context) {
		this.requestContext = context;
		return this;
	}

	public DismissPromptEvent$Builder eventPlatform(String platform) {
		this.platform = platform;
		return this;
	}

	public DismissPromptEvent$Builder eventTarget(String eventTarget) {
		this.target = eventTarget;
		return this;
	}


	public DismissPromptEvent create() {
		// Without a source event, the builder's values go in unchanged, so an unset platform or
		// target stays null.
		if (sourceEvent == null)
			sourceEvent = new Event$Builder()
			.eventVersion(this.version)
			.eventPlatform(this.platform)
			.eventTarget(this.target)
			.create();
		else {
			String eventVersion = sourceEvent.getEventVersion() == null ? version : sourceEvent.getEventVersion();
			String eventPlatform = sourceEvent.getEventPlatform() == null ? platform : sourceEvent.getEventPlatform();
			// For example, a source target "banner" is kept over a builder target "modal", while a
			// null source target takes "modal".
			String eventTarget = sourceEvent.getEventTarget() == null ? target : sourceEvent.getEventTarget();

			sourceEvent = new Event$Builder()
			.eventVersion(eventVersion)
			.eventPlatform(eventPlatform)
			.eventTarget(eventTarget)
			.create();
		}

		// The context is passed as given and may be null if context() was never called.
		return new DismissPromptEvent(this.sourceEvent, this.requestContext);
	}
}
