/*
 * Public-field holder for a catalog product: its IDs, display and redemption text, terms, and a
 * list of purchasable values. Fields are accessed directly, and both redeemable flags are
 * primitives that default to false.
 */
package com.calvavik.giftcards.android.dtos;

import java.math.BigDecimal;
import java.util.List;

public class Product {
    public String productUuid;
    public String merchantUuid;
    public String name;
    public List<ProductValue> values;
    public String imageUrl;
    public BigDecimal percentOff;
    public String generalRedemptionInstructions;
    public String instoreRedemptionInstructions;
    public String onlineRedemptionInstructions;
    public String termsAndConditions;
    public boolean redeemableInStore;
    public boolean redeemableOnline;
}
