/*
 * Describes one gift card purchase: the product reference, the amounts, the gift details, the
 * order number and status, and the card itself. It is a mutable bean whose properties each have a
 * getter, a setter and a chainable method that calls the setter and returns the same instance.
 * Status comes from the Status enum and the card from GiftCard. A caller can therefore read
 * through an order to the card's number, PIN and balance.
 */
package com.calvavik.giftcards.android.dtos;

import java.math.BigDecimal;

public class Order {

    private String uuid;
    /**
     * Refers to a product by its UUID string rather than holding a Product; no lookup is done
     * here.
     */
    private String giftCardProductUuid;
    /**
     * Sale price and face value are kept as separate amounts, so what was paid and what the card
     * is worth can differ, e.g. 45.00 and 50.00. Compare them with compareTo, because
     * BigDecimal.equals also checks scale.
     */
    private BigDecimal salePrice;
    private BigDecimal faceValue;
    private String giftRecipientEmail;
    private String giftMessage;
    private String orderNumber;
    /**
     * Null until set. Status groups in-progress values, SUCCESS and failures, and this class does
     * not check moves between them.
     */
    private Status status;
    /**
     * getGiftCard returns this held reference, so changes made through it show up in this order.
     */
    private GiftCard giftCard;
    /**
     * A free-form string rather than an enum, so any value is accepted.
     */
    private String deliveryMethod;
    private String accessToken;
    /**
     * Boxed Boolean, so it has three states: null, true and false. isReward returns the box, so
     * unboxing a null result throws NullPointerException.
     */
    private Boolean reward;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Chainable setters return this, so new Order().uuid(u).status(Status.PROCESSING) fills two
     * fields on one instance.
     */
    public Order uuid(String uuid) {
        setUuid(uuid);
        return this;
    }


    public String getGiftCardProductUuid() {
        return giftCardProductUuid;
    }

    public void setGiftCardProductUuid(String giftCardProductUuid) {
        this.giftCardProductUuid = giftCardProductUuid;
    }

    public Order giftCardProductUuid(String giftCardProductUuid) {
        setGiftCardProductUuid(giftCardProductUuid);
        return this;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public Order salePrice(BigDecimal salePrice) {
        setSalePrice(salePrice);
        return this;
    }

    public BigDecimal getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(BigDecimal faceValue) {
        this.faceValue = faceValue;
    }

    public Order faceValue(BigDecimal faceValue) {
        setFaceValue(faceValue);
        return this;
    }

    public String getGiftRecipientEmail() {
        return giftRecipientEmail;
    }

    public void setGiftRecipientEmail(String giftRecipientEmail) {
        this.giftRecipientEmail = giftRecipientEmail;
    }

    public Order giftRecipientEmail(String giftRecipientEmail) {
        setGiftRecipientEmail(giftRecipientEmail);
        return this;
    }

    public String getGiftMessage() {
        return giftMessage;
    }

    public void setGiftMessage(String giftMessage) {
        this.giftMessage = giftMessage;
    }

    public Order giftMessage(String giftMessage) {
        setGiftMessage(giftMessage);
        return this;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Order orderNumber(String orderNumber) {
        setOrderNumber(orderNumber);
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Order status(Status status) {
        setStatus(status);
        return this;
    }

    public GiftCard getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
    }

    public Order giftCard(GiftCard giftCard) {
        setGiftCard(giftCard);
        return this;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public Order deliveryMethod(String deliveryMethod) {
        setDeliveryMethod(deliveryMethod);
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Order accessToken(String accessToken) {
        setAccessToken(accessToken);
        return this;
    }

    public Boolean isReward() {
        return reward;
    }

    public void setReward(Boolean reward) {
        this.reward = reward;
    }

    public Order reward(Boolean reward) {
        setReward(reward);
        return this;
    }
}
