/*
 * Defines the fields shared by offer redemption types and turns server offer data into the app's
 * RedemptionType and RedemptionChannel values. Three companion functions do the mapping: one reads
 * a SavingsRedemptionFragment, one reads a type-name string and one converts an OfferChannel.
 * Types that match no branch become UNKNOWN.
 */
package com.fenrevio.eltetra.model

import api.types.OfferChannel
import api.types.OfferType
import app.homepage.SavingsRedemptionFragment

sealed interface OfferRedemption : OfferRedemptionNavigation {

    val title: String
    val description: String

    companion object {
        private const val CODE_REDEMPTION_TYPE = "CodeRedemption"
        private const val SALE_REDEMPTION_TYPE = "SaleRedemption"
        private const val PRINTABLE_REDEMPTION_TYPE = "PrintableRedemption"
        private const val REBATE_REDEMPTION_TYPE = "RebateRedemption"

        /**
         * For example, a CODE fragment that also has a printable URL yields PRINTABLE, so CODE,
         * SALE or CASHBACK come back only when printableURL() is null.
         */
        fun parseSavingsRedemptionType(fragment: SavingsRedemptionFragment): RedemptionType {
            // A printable URL marks a printable redemption, whatever the offer type
            val isPrintable = fragment.printableURL() != null
            return if (isPrintable) {
                RedemptionType.PRINTABLE
            } else {
                when (fragment.type()) {
                    OfferType.SALE -> RedemptionType.SALE
                    OfferType.CODE -> RedemptionType.CODE
                    // Rebate offers are represented in the app as CASHBACK.
                    OfferType.REBATE -> RedemptionType.CASHBACK
                    else -> RedemptionType.UNKNOWN
                }
            }
        }

        /**
         * Matching is exact and case-sensitive, so "RebateRedemption" gives CASHBACK while
         * "rebateRedemption" gives UNKNOWN.
         */
        fun parseRedemptionType(typeName: String): RedemptionType = when (typeName) {
            SALE_REDEMPTION_TYPE -> RedemptionType.SALE
            REBATE_REDEMPTION_TYPE -> RedemptionType.CASHBACK
            CODE_REDEMPTION_TYPE -> RedemptionType.CODE
            PRINTABLE_REDEMPTION_TYPE -> RedemptionType.PRINTABLE
            else -> {
                RedemptionType.UNKNOWN
            }
        }

        /**
         * The backquoted $UNKNOWN member maps to RedemptionChannel.UNKNOWN, and the other two
         * channels map by name.
         */
        fun parseRedemptionChannel(channel: OfferChannel): RedemptionChannel = when (channel) {
            OfferChannel.INSTORE -> RedemptionChannel.INSTORE
            OfferChannel.ONLINE -> RedemptionChannel.ONLINE
            OfferChannel.`$UNKNOWN` -> RedemptionChannel.UNKNOWN
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
