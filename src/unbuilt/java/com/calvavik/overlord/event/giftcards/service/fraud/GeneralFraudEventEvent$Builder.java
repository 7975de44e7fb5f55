/*
 * Builds a GeneralFraudEventEvent from a Fraud payload, a Context and an optional source Event.
 * The constructor presets version, platform, category, action and target, while eventName and
 * eventPlatformVersion come only from setters. create() rebuilds the event so that each of those
 * seven fields comes from the source event when it is non-null there and from this builder
 * otherwise, then passes fraud, context and event to the constructor. Jackson can use the class as
 * a builder, with unprefixed setter names and create() as the build method.
 */
package com.calvavik.overlord.event.giftcards.service.fraud;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.shared.giftcards.Fraud;
import com.calvavik.overlord.event.shared.master.Context;
import com.calvavik.overlord.event.shared.master.Event;
import com.calvavik.overlord.event.shared.master.Event$Builder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * builder creates an event from a {@link com.calvavik.overlord.event.shared.giftcards.Fraud}, a
 * {@link com.calvavik.overlord.event.shared.master.Context} and an {@link com.calvavik.overlord.event.shared.master.Event},
 * filling missing event fields with defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonIgnoreType
@JsonPOJOBuilder( buildMethodName = "create", withPrefix = "" )
public class GeneralFraudEventEvent$Builder {

	/** The event's timestamp and instance predefined properties. */
	private static final String[] propertyNames          = { "eventInstanceUuid", "eventTimestamp" };
	private static final Set<String> propertyNameSet = new HashSet<String> (Arrays.asList(GeneralFraudEventEvent$Builder.propertyNames));

	/**
	 * Passed unchanged to the event; it stays null if fraud() was never called.
	 */
	private Fraud fraud;

	private Context requestContext;

	/**
	 * create() replaces this field with the rebuilt event, so a later create() merges against that
	 * event instead of the caller's.
	 */
	private Event sourceEvent;

	/**
	 * Has no default: with neither a source name nor a call to eventName(), the rebuilt event gets
	 * a null name.
	 */
	private String eventName;
	private String platformVersion;
	private String version;
	private String platform;
	private String category;
	private String action;
	private String target;

	/**
	 * These presets cover the fields no setter exposes, so only a source event can override
	 * version, platform, category, action or target.
	 */
	public GeneralFraudEventEvent$Builder() {
		this.version  = new String("3.0.7");
		this.platform = new String("service");
		this.category = new String("fraud");
		this.action   = new String("alert");
		this.target   = new String("gift card");
	}

	public GeneralFraudEventEvent$Builder fraud(Fraud fraud) {
		this.fraud = fraud;
		return this;
	}

	public GeneralFraudEventEvent$Builder context(Context context) {
		this.requestContext = context;
		return this;
	}

	public GeneralFraudEventEvent$Builder event(Event event) {
		this.sourceEvent = event;
		return this;
	}

	public GeneralFraudEventEvent$Builder eventName(String eventName) {
		this.eventName = eventName;
		return this;
	}

	public GeneralFraudEventEvent$Builder eventPlatformVersion(String platformVersion) {
		this.platformVersion = platformVersion;
		return this;
	}

	public GeneralFraudEventEvent create() {

		// Without a source event, all seven builder values go in as they are, including a null
		// name or platform version.
		if (sourceEvent == null)
			sourceEvent = new Event$Builder()
			.eventVersion(this.version)
			.eventName(this.eventName)
			.eventPlatformVersion(this.platformVersion)
			.eventPlatform(this.platform)
			.eventCategory(this.category)
			.eventAction(this.action)
			.eventTarget(this.target)
			.create();
		else {
			// Each field prefers the source's non-null value. For example, a source with action
			// "block" and a null category yields action "block" and category "fraud".
			String eventVersion = sourceEvent.getEventVersion() == null ? version : sourceEvent.getEventVersion();
			// The this. qualifier is needed because the local variable eventName shadows the field
			// of the same name.
			String eventName = sourceEvent.getEventName() == null ? this.eventName : sourceEvent.getEventName();
			String eventPlatformVersion = sourceEvent.getEventPlatformVersion() == null ? this.platformVersion : sourceEvent.getEventPlatformVersion();
			String eventPlatform = sourceEvent.getEventPlatform() == null ? platform : sourceEvent.getEventPlatform();
			String eventCategory = sourceEvent.getEventCategory() == null ? category : sourceEvent.getEventCategory();
			String eventAction = sourceEvent.getEventAction() == null ? action : sourceEvent.getEventAction();
			String eventTarget = sourceEvent.getEventTarget() == null ? target : sourceEvent.getEventTarget();

			sourceEvent = new Event$Builder()
			.eventVersion(eventVersion)
			.eventName(eventName)
			.eventPlatformVersion(eventPlatformVersion)
			.eventPlatform(eventPlatform)
			.eventCategory(eventCategory)
			.eventAction(eventAction)
			.eventTarget(eventTarget)
			.create();
		}

		// The arguments go in the order fraud, context, event, unlike the engage builders, which
		// pass event before context.
		return new GeneralFraudEventEvent(this.fraud, this.requestContext, this.sourceEvent);
	}

}
