/*
 * Holds one gift card's identifiers, card number and PIN, barcode and balance as a mutable bean.
 * Each property has a getter, a setter and a chainable variant that goes through the setter and
 * returns the same instance. A card can therefore be built in one chain such as new
 * GiftCard().uuid(u).cardNumber(n).balance(b). Order embeds a card through its giftCard field.
 */
package com.calvavik.giftcards.android.dtos;

import java.math.BigDecimal;

public class GiftCard {

    private String uuid;
    private String cardNumber;
    private String cardPin;
    /**
     * Starts null, which is a separate state from the NONE value.
     */
    private BarcodeType barcodeType;
    private String barcodeValue;
    /**
     * Compare amounts with compareTo, since BigDecimal.equals also compares scale, so 5.0 and 5.00
     * are not equal.
     */
    private BigDecimal balance;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Chainable setters delegate to the plain setter, so any logic added to a setter also applies
     * to chained calls.
     */
    public GiftCard uuid(String uuid) {
        setUuid(uuid);
        return this;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public GiftCard cardNumber(String cardNumber) {
        setCardNumber(cardNumber);
        return this;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public GiftCard cardPin(String cardPin) {
        setCardPin(cardPin);
        return this;
    }

    public BarcodeType getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(BarcodeType barcodeType) {
        this.barcodeType = barcodeType;
    }

    public GiftCard barcodeType(BarcodeType barcodeType) {
        setBarcodeType(barcodeType);
        return this;
    }

    public String getBarcodeValue() {
        return barcodeValue;
    }

    public void setBarcodeValue(String barcodeValue) {
        this.barcodeValue = barcodeValue;
    }

    public GiftCard barcodeValue(String barcodeValue) {
        setBarcodeValue(barcodeValue);
        return this;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public GiftCard balance(BigDecimal balance) {
        setBalance(balance);
        return this;
    }
}
