package com.calvavik.overlord.event.shared.giftcards;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@JsonIgnoreProperties(
    ignoreUnknown = true
)
@JsonIgnoreType
@JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
public class Order$Builder {
  private static final String[] noProperties = new String[0];
  private static final Set<String> ignoredProperties;
  private String orderUuid;
  private String userEmail;
  private Gift gift;
  private String currency;
  private String created;
  /**
   * There are no setters for paymentType and paymentGateway, so every Order gets these defaults.
   * Any JSON values for them count as unknown properties and are ignored.
   */
  private String paymentType = new String("credit_card");
  private String paymentGateway = new String("stripe");

  public Order$Builder() {
  }

  public Order$Builder orderUuid(String orderUuid) {
    this.orderUuid = orderUuid;
    return this;
  }

  public Order$Builder userEmail(String userEmail) {
    this.userEmail = userEmail;
    return this;
  }

  public Order$Builder gift(Gift gift) {
    this.gift = gift;
    return this;
  }

  public Order$Builder currency(String currency) {
    this.currency = currency;
    return this;
  }

  public Order$Builder created(String created) {
    this.created = created;
    return this;
  }

  /**
   * Any field that was never set is passed on as null.
   */
  public Order create() {
    return new Order(this.orderUuid, this.userEmail, this.gift, this.currency, this.created,
        this.paymentType, this.paymentGateway);
  }

  static {
    ignoredProperties = new HashSet<>(Arrays.asList(noProperties));
  }
}
