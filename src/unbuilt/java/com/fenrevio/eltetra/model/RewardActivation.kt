package com.fenrevio.eltetra.model

import api.types.OfferStatus
import api.types.SalesChannel
import org.joda.time.b_2

/**
 * Every field is nullable, so any value may be absent. status, id, payoutTimestamp and
 * merchantTitle implement CashBackActivation.
 */
data class RewardActivation(
    override val status: OfferStatus?,
    override val id: String?,
    val createdAt: b_2?,
    val orderTimestamp: b_2?,
    val orderTotal: String?,
    override val payoutTimestamp: b_2?,
    val expirationTimestamp: b_2?,
    val estimatedPayoutDate: String?,
    override val merchantTitle: String?,
    val rebateType: SalesChannel?,
    val rejectionReason: String?,
    val appliedRewardAmount: String?,
    val offerActivated: String?,
    val unfulfilledRewardAmount: String?
) :CashBackActivation
