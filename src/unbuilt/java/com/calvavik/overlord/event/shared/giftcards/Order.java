package com.calvavik.overlord.event.shared.giftcards;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * Fields left null by the builder are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = Order$Builder.class)
public class Order extends JsonSchemaObject {
  private final String orderUuid;
  private final String userEmail;
  private final Gift gift;
  private final String currency;
  private final String created;
  private final String paymentType;
  private final String paymentGateway;


  /**
   * Package-private, so Order$Builder is the way to build one. The created value is stored as the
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

}
