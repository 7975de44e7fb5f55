/*
 * Models the core record of one event: where it happened, what it targeted, its sequence number,
 * and the id and time stamped on it when built. The nested Builder collects the optional values
 * through chained setters. create generates an instance id and a UTC timestamp and passes them,
 * together with the Builder, to the private constructor. Category and name have no setter and are
 * always left null, so, with null fields excluded from the JSON, they never appear in output
 * written from this class.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import util.IdGenerator;

/**
 * A specific event that occurs on, or a beacon that fires from, a platform (schema type
 * shared.master.event). Category, name and version are derived by the collector, so the app
 * leaves them unset; the instance uuid and the timestamp are generated when the event is created.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Event implements JsonSchemaObject {
  /**
   * The JSON schema of an event. The instance uuid and the timestamp are required.
   */
  @JsonIgnore
  public static final String SCHEMA = "{\"title\":\"shared.master.event\",\"type\":\"object\",\"additionalProperties\":false,"
      + "\"required\":[\"eventInstanceUuid\",\"eventTimestamp\"],\"properties\":{"
      + "\"eventPlatformVersion\":{\"type\":\"string\",\"maxLength\":25},\"eventTarget\":{\"type\":\"string\"},"
      + "\"eventSequence\":{\"type\":\"integer\"},\"eventCategory\":{\"type\":\"string\",\"maxLength\":25},"
      + "\"eventVersion\":{\"type\":\"string\",\"maxLength\":25},\"eventName\":{\"type\":\"string\",\"maxLength\":50},"
      + "\"eventPlatform\":{\"type\":\"string\",\"enum\":[\"www\",\"mdot\",\"app\",\"service\",\"system\",\"unknown\"]},"
      + "\"eventInstanceUuid\":{\"type\":\"string\",\"minLength\":26,\"maxLength\":26},\"eventAction\":{\"type\":\"string\"},"
      + "\"eventTimestamp\":{\"type\":\"string\",\"format\":\"date-time\"}}}";

  private final String eventPlatformVersion;
  private final String eventTarget;
  /**
   * A Long, so an unset sequence stays null and is omitted; SCHEMA types it as an integer.
   */
  private final Long eventSequence;
  private final String eventCategory;
  private final String eventVersion;
  private final String eventName;
  /**
   * SCHEMA accepts only www, mdot, app, service, system or unknown, but the setter stores any
   * string.
   */
  private final String eventPlatform;
  /**
   * SCHEMA expects exactly 26 characters here.
   */
  private final String eventInstanceUuid;
  private final String eventAction;
  private final String eventTimestamp;

  public final String getEventPlatformVersion() {
    return this.eventPlatformVersion;
  }

  public final String getEventTarget() {
    return this.eventTarget;
  }

  public final Long getEventSequence() {
    return this.eventSequence;
  }

  public final String getEventCategory() {
    return this.eventCategory;
  }

  public final String getEventVersion() {
    return this.eventVersion;
  }

  public final String getEventName() {
    return this.eventName;
  }

  public final String getEventPlatform() {
    return this.eventPlatform;
  }

  public final String getEventInstanceUuid() {
    return this.eventInstanceUuid;
  }

  public final String getEventAction() {
    return this.eventAction;
  }

  public final String getEventTimestamp() {
    return this.eventTimestamp;
  }

  /**
   * Leaves every field null, including the two SCHEMA requires, so the result has no id or
   * timestamp and serializes as {}.
   */
  public Event() {
    this.eventPlatformVersion = null;
    this.eventTarget = null;
    this.eventSequence = null;
    this.eventCategory = null;
    this.eventVersion = null;
    this.eventName = null;
    this.eventPlatform = null;
    this.eventInstanceUuid = null;
    this.eventAction = null;
    this.eventTimestamp = null;
  }

  /**
   * Takes the id and timestamp as arguments because the Builder holds neither of them. Category
   * and name are set to null here because the Builder has no fields for them.
   */
  private Event(Builder b, String eventInstanceUuid, String eventTimestamp) {
    this.eventPlatformVersion = b.eventPlatformVersion;
    this.eventTarget = b.eventTarget;
    this.eventSequence = b.eventSequence;
    this.eventCategory = null;
    this.eventVersion = b.eventVersion;
    this.eventName = null;
    this.eventPlatform = b.eventPlatform;
    this.eventInstanceUuid = eventInstanceUuid;
    this.eventAction = b.eventAction;
    this.eventTimestamp = eventTimestamp;
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    private String eventPlatformVersion;
    private String eventTarget;
    private Long eventSequence;
    private String eventVersion;
    private String eventPlatform;
    private String eventAction;

    public final Builder eventPlatformVersion(final String eventPlatformVersion) {
      this.eventPlatformVersion = eventPlatformVersion;
      return this;
    }

    public final Builder eventTarget(final String eventTarget) {
      this.eventTarget = eventTarget;
      return this;
    }

    public final Builder eventSequence(final Long eventSequence) {
      this.eventSequence = eventSequence;
      return this;
    }

    public final Builder eventVersion(final String eventVersion) {
      this.eventVersion = eventVersion;
      return this;
    }

    public final Builder eventPlatform(final String eventPlatform) {
      this.eventPlatform = eventPlatform;
      return this;
    }

    public final Builder eventAction(final String eventAction) {
      this.eventAction = eventAction;
      return this;
    }

    /**
     * Each call makes an event with a new instance uuid and the current time in UTC, for example
     * "2015-01-07T19:52:07.232Z".
     */
    public final Event create() {
      // A new formatter on each call, because a SimpleDateFormat keeps mutable state and must not
      // be used by two threads at once. The quoted 'Z' is a literal letter, not a zone offset, and
      // Locale.US keeps the digits ASCII.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      // Needed because the trailing Z is only a literal. Without this line the local time would be
      // written with a Z, so 19:52:07.232 UTC on a machine at UTC-5 would come out as
      // 14:52:07.232Z.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      // The id comes from its own IdGenerator.newId() call and the time from the clock at this
      // moment, so two create calls on one Builder give two separately stamped events.
      return new Event(this, IdGenerator.newId(), format.format(new Date()));
    }
  }
}
