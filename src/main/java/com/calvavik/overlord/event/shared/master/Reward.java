/*
 * Holds an immutable reward record of a string id, a Double payout amount and two Boolean flags,
 * serialized with null members left out. The nested Builder collects values through chained
 * setters, and create() passes them to the private constructor; the no-arg constructor gives an
 * all-null instance. The amount and each flag have a boxed setter for Java callers and a primitive
 * setter that Jackson binds to JSON.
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
public class Reward implements JsonSchemaObject {
  private final String rewardId;

  private final Double payoutAmount;

  /**
   * Boolean rather than boolean, so an unset flag stays null and is left out of output instead of
   * being written as false.
   */
  private final Boolean manualPayoutFlag;

  private final Boolean gestureFlag;

  /**
   * @return gestureFlag The gestureFlag
   */
  public final Boolean getGestureFlag() {
    return this.gestureFlag;
  }

  /**
   * @return manualPayoutFlag The manualPayoutFlag
   */
  public final Boolean getManualPayoutFlag() {
    return this.manualPayoutFlag;
  }

  /**
   * @return payoutAmount The payoutAmount
   */
  public final Double getPayoutAmount() {
    return this.payoutAmount;
  }

  /**
   * @return rewardId The rewardId
   */
  public final String getRewardId() {
    return this.rewardId;
  }

  public Reward() {
    this.rewardId = null;
    this.payoutAmount = null;
    this.manualPayoutFlag = null;
    this.gestureFlag = null;
  }

  private Reward(String rewardId, Double payoutAmount, Boolean manualPayoutFlag, Boolean gestureFlag) {
    this.rewardId = rewardId;
    this.payoutAmount = payoutAmount;
    this.manualPayoutFlag = manualPayoutFlag;
    this.gestureFlag = gestureFlag;
  }

  /**
   * Setters are matched by bare property name, create() is the build method, and unknown JSON
   * properties are skipped.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType(value = true)
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    private String rewardId;

    private Double payoutAmount;

    private Boolean manualPayoutFlag;

    private Boolean gestureFlag;

    /**
     * @param gestureFlag The gestureFlag
     */
    @JsonIgnore
    public final Builder gestureFlag(Boolean gestureFlag) {
      this.gestureFlag = gestureFlag;
      return this;
    }

    /**
     * Jackson binds gestureFlag here. A JSON null reaching the boolean parameter becomes false
     * under Jackson's default settings, while a missing property leaves the field null.
     */
    @JsonProperty("gestureFlag")
    public final Builder gestureFlag(boolean value) {
      this.gestureFlag = value;
      return this;
    }

    /**
     * @param manualPayoutFlag The manualPayoutFlag
     */
    @JsonIgnore
    public final Builder manualPayoutFlag(Boolean manualPayoutFlag) {
      this.manualPayoutFlag = manualPayoutFlag;
      return this;
    }

    @JsonProperty("manualPayoutFlag")
    public final Builder manualPayoutFlag(boolean value) {
      this.manualPayoutFlag = value;
      return this;
    }

    /**
     * @param payoutAmount The payoutAmount
     */
    @JsonIgnore
    public final Builder payoutAmount(Double payoutAmount) {
      this.payoutAmount = payoutAmount;
      return this;
    }

    /**
     * Stored as given with no sign or range check, so 0.0 and negative amounts are kept and
     * written out.
     */
    @JsonProperty("payoutAmount")
    public final Builder payoutAmount(double value) {
      this.payoutAmount = value;
      return this;
    }

    /**
     * @param rewardId The rewardId
     */
    public final Builder rewardId(String rewardId) {
      this.rewardId = rewardId;
      return this;
    }

    /**
     * All values passed are immutable, so changing the builder afterwards does not affect the
     * returned instance.
     */
    public final Reward create() {
      return new Reward(rewardId, payoutAmount, manualPayoutFlag, gestureFlag);
    }
  }
}
