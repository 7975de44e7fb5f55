/*
 * Bonus payout record implementing CashBackActivation, adding non-null payout title, text and
 * amount strings.
 */
package com.fenrevio.eltetra.model

import api.types.OfferStatus
import org.joda.time.DateTime

data class BonusSubmission(
        override val status: OfferStatus?,
        override val id: String?,
        val payoutTitle: String,
        val payoutText: String,
        val payoutAmount: String,
        override val merchantTitle: String?,
        override val payoutTimestamp: DateTime?
) : CashBackActivation
