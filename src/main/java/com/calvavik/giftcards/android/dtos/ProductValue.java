/*
 * Public-field holder for one purchasable denomination of a Product, with its value, price, title
 * and discount figures.
 */
package com.calvavik.giftcards.android.dtos;

import java.math.BigDecimal;

public class ProductValue {
    public BigDecimal cardValue;
    public BigDecimal cardPrice;
    public String title;
    public Boolean isDefault;
    public BigDecimal cardDiscountPercentage;
    public BigDecimal cardDiscountPrice;
}
