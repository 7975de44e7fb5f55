/*
 * Holds an immutable group of a runtime error, a navigation timing and three lists of user
 * timings, resource timings and metrics, written to JSON with null members left out. Instances
 * come from the public no-arg constructor, which leaves all five members null, or from the nested
 * Builder. The Builder collects values through chained calls and hands them to the private
 * constructor in create().
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL omits only null members. An empty list is not null, so an object made by the Builder
 * writes userTiming as [] even if nothing was added, while a no-arg instance leaves it out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Performance implements JsonSchemaObject {
  private final RuntimeError runtimeError;

  private final NavigationTiming navigationTiming;

  private final List<UserTiming> userTiming;

  private final List<ResourceTiming> resourceTiming;

  private final List<Metric> metric;

  /**
   * @return metric The metric
   */
  public final List<Metric> getMetric() {
    return this.metric;
  }

  /**
   * @return navigationTiming The navigationTiming
   */
  public final NavigationTiming getNavigationTiming() {
    return this.navigationTiming;
  }

  /**
   * @return resourceTiming The resourceTiming
   */
  public final List<ResourceTiming> getResourceTiming() {
    return this.resourceTiming;
  }

  /**
   * @return runtimeError The runtimeError
   */
  public final RuntimeError getRuntimeError() {
    return this.runtimeError;
  }

  /**
   * @return userTiming The userTiming
   */
  public final List<UserTiming> getUserTiming() {
    return this.userTiming;
  }

  public Performance() {
    this.runtimeError = null;
    this.navigationTiming = null;
    this.userTiming = null;
    this.resourceTiming = null;
    this.metric = null;
  }

  private Performance(RuntimeError runtimeError, NavigationTiming navigationTiming, List<UserTiming> userTiming, List<ResourceTiming> resourceTiming, List<Metric> metric) {
    this.runtimeError = runtimeError;
    this.navigationTiming = navigationTiming;
    this.userTiming = userTiming;
    this.resourceTiming = resourceTiming;
    this.metric = metric;
  }

  /**
   * Builder setters are matched by bare property name, create() is the build method, and unknown
   * JSON properties are skipped. The Builder type itself is ignored wherever it appears as a
   * property type.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType(value = true)
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    private RuntimeError runtimeError;

    private NavigationTiming navigationTiming;

    private List<UserTiming> userTiming = new ArrayList<UserTiming>();

    private List<ResourceTiming> resourceTiming = new ArrayList<ResourceTiming>();

    private List<Metric> metric = new ArrayList<Metric>();

    /**
     * @param runtimeError The runtimeError
     */
    public final Builder runtimeError(RuntimeError runtimeError) {
      this.runtimeError = runtimeError;
      return this;
    }

    /**
     * @param navigationTiming The navigationTiming
     */
    public final Builder navigationTiming(NavigationTiming navigationTiming) {
      this.navigationTiming = navigationTiming;
      return this;
    }

    /**
     * Hidden from Jackson so it is not taken as a setter for a property named addUserTiming. It
     * appends to whatever list the builder holds, so it throws if userTiming(null) was called
     * earlier.
     */
    @JsonIgnore
    public final Builder addUserTiming(UserTiming item) {
      this.userTiming.add(item);
      return this;
    }

    /**
     * @param userTiming The userTiming
     */
    public final Builder userTiming(List<UserTiming> userTiming) {
      // Stores the caller's own list object rather than a copy. Later add calls, the built
      // instance and its getter all see that same list.
      this.userTiming = userTiming;
      return this;
    }

    @JsonIgnore
    public final Builder addResourceTiming(ResourceTiming item) {
      this.resourceTiming.add(item);
      return this;
    }

    /**
     * @param resourceTiming The resourceTiming
     */
    public final Builder resourceTiming(List<ResourceTiming> resourceTiming) {
      this.resourceTiming = resourceTiming;
      return this;
    }

    @JsonIgnore
    public final Builder addMetric(Metric item) {
      this.metric.add(item);
      return this;
    }

    /**
     * @param metric The metric
     */
    public final Builder metric(List<Metric> metric) {
      this.metric = metric;
      return this;
    }

    /**
     * Passes the list references as they are. Calling addMetric on the builder after create()
     * therefore also changes the metric list of the object already created.
     */
    public final Performance create() {
      return new Performance(runtimeError, navigationTiming, userTiming, resourceTiming, metric);
    }
  }
}
