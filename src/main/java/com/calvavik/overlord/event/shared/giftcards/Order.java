/*
 * Holds one order's UUID, user email, nested Gift, currency, created string and payment details as
 * an immutable value that Jackson reads from JSON through the nested builder. Jackson makes a
 * Builder and calls the setter for each key it knows, skipping any other key. The gift key is
 * decoded through Gift's own builder. Jackson then calls create to get the Order. The builder has
 * no setters for payment type or gateway, so every Order built through it carries the builder's
 * defaults for both. When an Order is written back to JSON, null fields are omitted.
 */
package com.calvavik.overlord.event.shared.giftcards;

import com.calvavik.overlord.event.JsonSchemaObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = Order.Builder.class)
public class Order implements JsonSchemaObject {
  private final String orderUuid;
  private final String userEmail;
  /**
   * Filled by Jackson through Gift.Builder when the order is read, and stays null if the JSON has
   * no gift key.
   */
  private final Gift gift;
  private final String currency;
  private final String created;
  private final String paymentType;
  private final String paymentGateway;


  /**
   * Package-private, so Order.Builder is the way to build one. The created value is stored as the
   * given string and never parsed.
   */
  Order(final String orderUuid, final String userEmail, final Gift gift, final String currency,
        final String created, final String paymentType, final String paymentGateway) {
    this.orderUuid = orderUuid;
    this.userEmail = userEmail;
    this.gift = gift;
    this.currency = currency;
    this.created = created;
    this.paymentType = paymentType;
    this.paymentGateway = paymentGateway;
  }

  public String getOrderUuid() {
    return orderUuid;
  }

  public String getUserEmail() {
    return userEmail;
  }

  public Gift getGift() {
    return gift;
  }

  public String getCurrency() {
    return currency;
  }

  public String getCreated() {
    return created;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public String getPaymentGateway() {
    return paymentGateway;
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  @JsonIgnoreType
  @JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
  public static class Builder {
    /**
     * The array is empty, so the static block below builds ignoredProperties as an empty set.
     */
    private static final String[] noProperties = new String[0];
    private static final Set<String> ignoredProperties;
    private String orderUuid;
    private String userEmail;
    private Gift gift;
    private String currency;
    private String created;
    /**
     * No setter reaches this field or paymentGateway, and ignoreUnknown is set. So paymentType or
     * paymentGateway keys in the JSON are dropped, and each Order gets credit_card and stripe.
     * Each builder holds its own String object equal to the literal.
     */
    private String paymentType = new String("credit_card");
    private String paymentGateway = new String("stripe");

    public Builder() {
    }

    public Builder orderUuid(String orderUuid) {
      this.orderUuid = orderUuid;
      return this;
    }

    public Builder userEmail(String userEmail) {
      this.userEmail = userEmail;
      return this;
    }

    public Builder gift(Gift gift) {
      this.gift = gift;
      return this;
    }

    public Builder currency(String currency) {
      this.currency = currency;
      return this;
    }

    public Builder created(String created) {
      this.created = created;
      return this;
    }

    /**
     * Fields never set stay null. The gift is passed as the same reference handed to gift().
     */
    public Order create() {
      return new Order(this.orderUuid, this.userEmail, this.gift, this.currency, this.created,
          this.paymentType, this.paymentGateway);
    }

    static {
      ignoredProperties = new HashSet<>(Arrays.asList(noProperties));
    }
  }
}
