/*
 * Holds redemption data for one gift card product: descriptions, image URL, terms, redemption
 * instructions for each channel, flags for online and in-store use, and the list of amount options
 * as GiftCardProductValue entries.
 */
package com.zenviren.fenrevio.giftcards.models;

import java.util.List;

public class GiftCardRedemptionData {
    public GiftCardProduct giftCardProduct;

    public static class GiftCardProduct {
        public String uuid;
        public String instantClaimDescription;
        public String emailClaimDescription;
        public String imageUrl;
        public String termsAndConditions;
        public String generalRedemptionInstructions;
        public String onlineRedemptionInstructions;
        public String instoreRedemptionInstructions;
        public String redemptionSummary;
        /**
         * Primitive flags read false when never set, unlike the nullable Boolean isDefault in
         * GiftCardProductValue.
         */
        public boolean redeemableOnline;
        public boolean redeemableInstore;
        public List<GiftCardProductValue> values;
    }
}
