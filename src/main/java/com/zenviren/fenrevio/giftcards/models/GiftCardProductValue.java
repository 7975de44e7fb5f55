/*
 * Holds one gift card amount option, with its price, default flag and discount fields, as public
 * data.
 */
package com.zenviren.fenrevio.giftcards.models;

public class GiftCardProductValue {
    public String title;
    public String value;
    public String price;
    public Boolean isDefault;
    public String discountPercentage;
    public String discountPrice;
}
