/*
 * Holds an immutable entry of a name, an entry type, a start time and a duration, serialized with
 * null members left out. The nested Builder gathers values through chained setters, and create()
 * hands them to the private constructor; the no-arg constructor gives an all-null instance. Each
 * of the two Double members has a boxed setter for Java callers and a primitive setter that
 * Jackson binds to JSON.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserTiming implements JsonSchemaObject {
  private final String name;

  private final String entryType;

  /**
   * No relation between startTime and duration is enforced; both are stored as given, negative
   * values included.
   */
  private final Double startTime;

  private final Double duration;

  /**
   * @return duration The duration
   */
  public final Double getDuration() {
    return this.duration;
  }

  /**
   * @return entryType The entryType
   */
  public final String getEntryType() {
    return this.entryType;
  }

  /**
   * @return name The name
   */
  public final String getName() {
    return this.name;
  }

  /**
   * @return startTime The startTime
   */
  public final Double getStartTime() {
    return this.startTime;
  }

  public UserTiming() {
    this.name = null;
    this.entryType = null;
    this.startTime = null;
    this.duration = null;
  }

  private UserTiming(String name, String entryType, Double startTime, Double duration) {
    this.name = name;
    this.entryType = entryType;
    this.startTime = startTime;
    this.duration = duration;
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType(value = true)
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    private String name;

    private String entryType;

    private Double startTime;

    private Double duration;

    /**
     * @param name The name
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * @param entryType The entryType
     */
    public final Builder entryType(String entryType) {
      this.entryType = entryType;
      return this;
    }

    /**
     * @param startTime The startTime
     */
    @JsonIgnore
    public final Builder startTime(Double startTime) {
      this.startTime = startTime;
      return this;
    }

    /**
     * Jackson binds startTime here, so a JSON integer such as 250 arrives as 250.0. Under default
     * settings a JSON null becomes 0.0.
     */
    @JsonProperty("startTime")
    public final Builder startTime(double value) {
      this.startTime = value;
      return this;
    }

    /**
     * @param duration The duration
     */
    @JsonIgnore
    public final Builder duration(Double duration) {
      this.duration = duration;
      return this;
    }

    @JsonProperty("duration")
    public final Builder duration(double value) {
      this.duration = value;
      return this;
    }

    /**
     * startTime and duration share the Double type, so their order here must match the
     * constructor; a swap would still compile.
     */
    public final UserTiming create() {
      return new UserTiming(name, entryType, startTime, duration);
    }
  }
}
