/*
 * Immutable record of one cashback reward activation, filling the CashBackActivation properties
 * for status, id, payout time and merchant title alongside order, expiry and reward details.
 */
package com.fenrevio.eltetra.model

import api.types.OfferStatus
import api.types.SalesChannel
import org.joda.time.DateTime

/**
 * Every field may be null, and amounts and the estimated payout date are kept as strings rather
 * than numbers or dates.
 */
data class RewardActivation(
    override val status: OfferStatus?,
    override val id: String?,
    val createdAt: DateTime?,
    val orderTimestamp: DateTime?,
    val orderTotal: String?,
    override val payoutTimestamp: DateTime?,
    val expirationTimestamp: DateTime?,
    val estimatedPayoutDate: String?,
    override val merchantTitle: String?,
    val rebateType: SalesChannel?,
    val rejectionReason: String?,
    val appliedRewardAmount: String?,
    val offerActivated: String?,
    val unfulfilledRewardAmount: String?
) :CashBackActivation
