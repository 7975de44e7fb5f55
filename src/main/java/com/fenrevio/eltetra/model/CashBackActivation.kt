/*
 * Serializable contract shared by cash-back records; every property is nullable, so implementers
 * may leave any unset.
 */
package com.fenrevio.eltetra.model

import api.types.OfferStatus
import java.io.Serializable
import org.joda.time.DateTime

interface CashBackActivation : Serializable {
    val status: OfferStatus?
    val id: String?
    val merchantTitle: String?
    val payoutTimestamp: DateTime?
}
