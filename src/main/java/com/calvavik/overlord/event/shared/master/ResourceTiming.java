/*
 * Carries one immutable timing record: three sizes as Long, fourteen Double values and four
 * strings, serialized with null members left out. Values are set through the nested Builder, whose
 * create() passes all twenty-one of them by position to the private constructor. The public no-arg
 * constructor gives an instance with every member null. Each numeric member has two Builder
 * setters: a boxed overload for Java callers and a primitive overload that Jackson binds to the
 * JSON property. Each string member has a single setter.
 */
package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * Any member left null, such as one whose setter was never called, is omitted from serialized
 * output rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResourceTiming implements JsonSchemaObject {
  /**
   * Sizes use Long, so a missing value stays null instead of defaulting to 0 and is then left out
   * of output.
   */
  private final Long transferSize;

  private final String nextHopProtocol;

  private final String initiatorType;

  private final Long encodedBodySize;

  private final Long decodedBodySize;

  /**
   * All fourteen Double members share one type, so the compiler cannot catch two of them swapped
   * in the constructor or in create().
   */
  private final Double connectEnd;

  private final Double connectStart;

  private final Double requestStart;

  private final Double redirectEnd;

  private final Double redirectStart;

  private final Double responseEnd;

  private final Double responseStart;

  private final Double secureConnectionStart;

  private final Double domainLookupEnd;

  private final Double domainLookupStart;

  private final Double fetchStart;

  private final Double workerStart;

  private final String name;

  private final String entryType;

  private final Double startTime;

  private final Double duration;

  /**
   * @return connectEnd The connectEnd
   */
  public final Double getConnectEnd() {
    return this.connectEnd;
  }

  /**
   * @return connectStart The connectStart
   */
  public final Double getConnectStart() {
    return this.connectStart;
  }

  /**
   * @return decodedBodySize The decodedBodySize
   */
  public final Long getDecodedBodySize() {
    return this.decodedBodySize;
  }

  /**
   * @return domainLookupEnd The domainLookupEnd
   */
  public final Double getDomainLookupEnd() {
    return this.domainLookupEnd;
  }

  /**
   * @return domainLookupStart The domainLookupStart
   */
  public final Double getDomainLookupStart() {
    return this.domainLookupStart;
  }

  /**
   * @return duration The duration
   */
  public final Double getDuration() {
    return this.duration;
  }

  /**
   * @return encodedBodySize The encodedBodySize
   */
  public final Long getEncodedBodySize() {
    return this.encodedBodySize;
  }

  /**
   * @return entryType The entryType
   */
  public final String getEntryType() {
    return this.entryType;
  }

  /**
   * @return fetchStart The fetchStart
   */
  public final Double getFetchStart() {
    return this.fetchStart;
  }

  /**
   * @return initiatorType The initiatorType
   */
  public final String getInitiatorType() {
    return this.initiatorType;
  }

  /**
   * @return name The name
   */
  public final String getName() {
    return this.name;
  }

  /**
   * @return nextHopProtocol The nextHopProtocol
   */
  public final String getNextHopProtocol() {
    return this.nextHopProtocol;
  }

  /**
   * @return redirectEnd The redirectEnd
   */
  public final Double getRedirectEnd() {
    return this.redirectEnd;
  }

  /**
   * @return redirectStart The redirectStart
   */
  public final Double getRedirectStart() {
    return this.redirectStart;
  }

  /**
   * @return requestStart The requestStart
   */
  public final Double getRequestStart() {
    return this.requestStart;
  }

  /**
   * @return responseEnd The responseEnd
   */
  public final Double getResponseEnd() {
    return this.responseEnd;
  }

  /**
   * @return responseStart The responseStart
   */
  public final Double getResponseStart() {
    return this.responseStart;
  }

  /**
   * @return secureConnectionStart The secureConnectionStart
   */
  public final Double getSecureConnectionStart() {
    return this.secureConnectionStart;
  }

  /**
   * @return startTime The startTime
   */
  public final Double getStartTime() {
    return this.startTime;
  }

  /**
   * @return transferSize The transferSize
   */
  public final Long getTransferSize() {
    return this.transferSize;
  }

  /**
   * @return workerStart The workerStart
   */
  public final Double getWorkerStart() {
    return this.workerStart;
  }

  /**
   * Every member is null here, so serialization omits all of them. The final fields mean nothing
   * can be set on this instance afterwards.
   */
  public ResourceTiming() {
    this.transferSize = null;
    this.nextHopProtocol = null;
    this.initiatorType = null;
    this.encodedBodySize = null;
    this.decodedBodySize = null;
    this.connectEnd = null;
    this.connectStart = null;
    this.requestStart = null;
    this.redirectEnd = null;
    this.redirectStart = null;
    this.responseEnd = null;
    this.responseStart = null;
    this.secureConnectionStart = null;
    this.domainLookupEnd = null;
    this.domainLookupStart = null;
    this.fetchStart = null;
    this.workerStart = null;
    this.name = null;
    this.entryType = null;
    this.startTime = null;
    this.duration = null;
  }

  /**
   * Parameter order must match the argument order in create(). Fields are assigned one to one with
   * no checks, so negative values or times out of order are stored as given.
   */
  private ResourceTiming(Long transferSize, String nextHopProtocol, String initiatorType, Long encodedBodySize, Long decodedBodySize, Double connectEnd, Double connectStart, Double requestStart, Double redirectEnd, Double redirectStart, Double responseEnd, Double responseStart, Double secureConnectionStart, Double domainLookupEnd, Double domainLookupStart, Double fetchStart, Double workerStart, String name, String entryType, Double startTime, Double duration) {
    this.transferSize = transferSize;
    this.nextHopProtocol = nextHopProtocol;
    this.initiatorType = initiatorType;
    this.encodedBodySize = encodedBodySize;
    this.decodedBodySize = decodedBodySize;
    this.connectEnd = connectEnd;
    this.connectStart = connectStart;
    this.requestStart = requestStart;
    this.redirectEnd = redirectEnd;
    this.redirectStart = redirectStart;
    this.responseEnd = responseEnd;
    this.responseStart = responseStart;
    this.secureConnectionStart = secureConnectionStart;
    this.domainLookupEnd = domainLookupEnd;
    this.domainLookupStart = domainLookupStart;
    this.fetchStart = fetchStart;
    this.workerStart = workerStart;
    this.name = name;
    this.entryType = entryType;
    this.startTime = startTime;
    this.duration = duration;
  }

  /**
   * Builder setters are found by bare property name because the prefix is empty, and create() is
   * the build method. Unknown JSON properties are skipped, so extra keys in input do not fail the
   * build.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType(value = true)
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    /**
     * Each builder field starts null and keeps the last value given. A setter called twice
     * overwrites the earlier value, and a member never set stays null in the built object.
     */
    private Long transferSize;

    private String nextHopProtocol;

    private String initiatorType;

    private Long encodedBodySize;

    private Long decodedBodySize;

    private Double connectEnd;

    private Double connectStart;

    private Double requestStart;

    private Double redirectEnd;

    private Double redirectStart;

    private Double responseEnd;

    private Double responseStart;

    private Double secureConnectionStart;

    private Double domainLookupEnd;

    private Double domainLookupStart;

    private Double fetchStart;

    private Double workerStart;

    private String name;

    private String entryType;

    private Double startTime;

    private Double duration;

    /**
     * @param transferSize The transferSize
     */
    @JsonIgnore
    public final Builder transferSize(Long transferSize) {
      // The boxed overload is hidden from Jackson so Jackson sees exactly one setter per property.
      // Java callers can pass null here to clear the value.
      this.transferSize = transferSize;
      return this;
    }

    /**
     * Jackson binds the JSON transferSize property here. Through the primitive parameter, a JSON
     * null becomes 0 under Jackson's default settings instead of null, while an absent property
     * leaves the field null.
     */
    @JsonProperty("transferSize")
    public final Builder transferSize(long value) {
      // Autoboxes the long into the Long field; for example, 5120 is stored as Long 5120.
      this.transferSize = value;
      return this;
    }

    /**
     * @param nextHopProtocol The nextHopProtocol
     */
    public final Builder nextHopProtocol(String nextHopProtocol) {
      // String members have only one overload, so they need no annotation; Jackson finds this
      // setter by its bare name.
      this.nextHopProtocol = nextHopProtocol;
      return this;
    }

    /**
     * @param initiatorType The initiatorType
     */
    public final Builder initiatorType(String initiatorType) {
      this.initiatorType = initiatorType;
      return this;
    }

    /**
     * @param encodedBodySize The encodedBodySize
     */
    @JsonIgnore
    public final Builder encodedBodySize(Long encodedBodySize) {
      this.encodedBodySize = encodedBodySize;
      return this;
    }

    /**
     * Follows the same boxed/primitive split as transferSize. Under Jackson's default float-to-int
     * coercion, a JSON number with a fraction such as 10.7 reaches this method as 10.
     */
    @JsonProperty("encodedBodySize")
    public final Builder encodedBodySize(long value) {
      this.encodedBodySize = value;
      return this;
    }

    /**
     * @param decodedBodySize The decodedBodySize
     */
    @JsonIgnore
    public final Builder decodedBodySize(Long decodedBodySize) {
      this.decodedBodySize = decodedBodySize;
      return this;
    }

    @JsonProperty("decodedBodySize")
    public final Builder decodedBodySize(long value) {
      this.decodedBodySize = value;
      return this;
    }

    /**
     * @param connectEnd The connectEnd
     */
    @JsonIgnore
    public final Builder connectEnd(Double connectEnd) {
      this.connectEnd = connectEnd;
      return this;
    }

    /**
     * The Double pairs follow the same pattern. A JSON integer such as 12 reaches this method
     * widened to 12.0.
     */
    @JsonProperty("connectEnd")
    public final Builder connectEnd(double value) {
      this.connectEnd = value;
      return this;
    }

    /**
     * @param connectStart The connectStart
     */
    @JsonIgnore
    public final Builder connectStart(Double connectStart) {
      this.connectStart = connectStart;
      return this;
    }

    @JsonProperty("connectStart")
    public final Builder connectStart(double value) {
      this.connectStart = value;
      return this;
    }

    /**
     * @param requestStart The requestStart
     */
    @JsonIgnore
    public final Builder requestStart(Double requestStart) {
      this.requestStart = requestStart;
      return this;
    }

    @JsonProperty("requestStart")
    public final Builder requestStart(double value) {
      this.requestStart = value;
      return this;
    }

    /**
     * @param redirectEnd The redirectEnd
     */
    @JsonIgnore
    public final Builder redirectEnd(Double redirectEnd) {
      this.redirectEnd = redirectEnd;
      return this;
    }

    @JsonProperty("redirectEnd")
    public final Builder redirectEnd(double value) {
      this.redirectEnd = value;
      return this;
    }

    /**
     * @param redirectStart The redirectStart
     */
    @JsonIgnore
    public final Builder redirectStart(Double redirectStart) {
      this.redirectStart = redirectStart;
      return this;
    }

    @JsonProperty("redirectStart")
    public final Builder redirectStart(double value) {
      this.redirectStart = value;
      return this;
    }

    /**
     * @param responseEnd The responseEnd
     */
    @JsonIgnore
    public final Builder responseEnd(Double responseEnd) {
      this.responseEnd = responseEnd;
      return this;
    }

    /**
     * No check relates this value to responseStart. A responseEnd smaller than responseStart is
     * kept exactly as given.
     */
    @JsonProperty("responseEnd")
    public final Builder responseEnd(double value) {
      this.responseEnd = value;
      return this;
    }

    /**
     * @param responseStart The responseStart
     */
    @JsonIgnore
    public final Builder responseStart(Double responseStart) {
      this.responseStart = responseStart;
      return this;
    }

    @JsonProperty("responseStart")
    public final Builder responseStart(double value) {
      this.responseStart = value;
      return this;
    }

    /**
     * @param secureConnectionStart The secureConnectionStart
     */
    @JsonIgnore
    public final Builder secureConnectionStart(Double secureConnectionStart) {
      this.secureConnectionStart = secureConnectionStart;
      return this;
    }

    /**
     * Zero is stored as 0.0 and still appears in output, since NON_NULL omits only null, not zero.
     */
    @JsonProperty("secureConnectionStart")
    public final Builder secureConnectionStart(double value) {
      this.secureConnectionStart = value;
      return this;
    }

    /**
     * @param domainLookupEnd The domainLookupEnd
     */
    @JsonIgnore
    public final Builder domainLookupEnd(Double domainLookupEnd) {
      this.domainLookupEnd = domainLookupEnd;
      return this;
    }

    @JsonProperty("domainLookupEnd")
    public final Builder domainLookupEnd(double value) {
      this.domainLookupEnd = value;
      return this;
    }

    /**
     * @param domainLookupStart The domainLookupStart
     */
    @JsonIgnore
    public final Builder domainLookupStart(Double domainLookupStart) {
      this.domainLookupStart = domainLookupStart;
      return this;
    }

    @JsonProperty("domainLookupStart")
    public final Builder domainLookupStart(double value) {
      this.domainLookupStart = value;
      return this;
    }

    /**
     * @param fetchStart The fetchStart
     */
    @JsonIgnore
    public final Builder fetchStart(Double fetchStart) {
      this.fetchStart = fetchStart;
      return this;
    }

    @JsonProperty("fetchStart")
    public final Builder fetchStart(double value) {
      this.fetchStart = value;
      return this;
    }

    /**
     * @param workerStart The workerStart
     */
    @JsonIgnore
    public final Builder workerStart(Double workerStart) {
      this.workerStart = workerStart;
      return this;
    }

    @JsonProperty("workerStart")
    public final Builder workerStart(double value) {
      this.workerStart = value;
      return this;
    }

    /**
     * @param name The name
     */
    public final Builder name(String name) {
      // Passing null clears a name set earlier, and the member is then omitted from output.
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
     * startTime and duration use the same two-overload form as the other Double members, with
     * Jackson bound to this primitive one.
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
     * Returns a new instance on each call from the builder's current state. Every value passed is
     * an immutable Long, Double or String, so later changes to the builder do not affect instances
     * already created.
     */
    public final ResourceTiming create() {
      return new ResourceTiming(transferSize, nextHopProtocol, initiatorType, encodedBodySize, decodedBodySize, connectEnd, connectStart, requestStart, redirectEnd, redirectStart, responseEnd, responseStart, secureConnectionStart, domainLookupEnd, domainLookupStart, fetchStart, workerStart, name, entryType, startTime, duration);
    }
  }
}
