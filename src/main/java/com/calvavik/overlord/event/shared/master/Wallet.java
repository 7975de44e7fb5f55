/*
 * Holds an immutable pair of Double values, a transaction amount and a balance, serialized with
 * null members left out. Values come from the nested Builder, whose create() calls the private
 * constructor, or from the no-arg constructor, which leaves both null.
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
public class Wallet implements JsonSchemaObject {
  private final Double transactionAmount;

  private final Double balance;

  /**
   * @return balance The balance
   */
  public final Double getBalance() {
    return this.balance;
  }

  /**
   * @return transactionAmount The transactionAmount
   */
  public final Double getTransactionAmount() {
    return this.transactionAmount;
  }

  public Wallet() {
    this.transactionAmount = null;
    this.balance = null;
  }

  /**
   * No relation between the two values is checked; both are stored exactly as given, negative
   * values included.
   */
  private Wallet(Double transactionAmount, Double balance) {
    this.transactionAmount = transactionAmount;
    this.balance = balance;
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonIgnoreType(value = true)
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    private Double transactionAmount;

    private Double balance;

    /**
     * @param balance The balance
     */
    @JsonIgnore
    public final Builder balance(Double balance) {
      this.balance = balance;
      return this;
    }

    /**
     * Jackson binds balance here, so a JSON 100 arrives as 100.0. Under default settings a JSON
     * null becomes 0.0 rather than null.
     */
    @JsonProperty("balance")
    public final Builder balance(double value) {
      this.balance = value;
      return this;
    }

    /**
     * @param transactionAmount The transactionAmount
     */
    @JsonIgnore
    public final Builder transactionAmount(Double transactionAmount) {
      this.transactionAmount = transactionAmount;
      return this;
    }

    @JsonProperty("transactionAmount")
    public final Builder transactionAmount(double value) {
      this.transactionAmount = value;
      return this;
    }

    /**
     * transactionAmount comes first to match the constructor; both are Double, so swapping them
     * would still compile.
     */
    public final Wallet create() {
      return new Wallet(transactionAmount, balance);
    }
  }
}
