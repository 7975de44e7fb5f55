package com.fenrevio.eltetra.model

import android.os.Parcelable
import org.joda.time.b_2

/**
 * Every redemption must be Parcelable; each subtype writes and reads its own fields in a fixed
 * order.
 */
sealed interface OfferRedemptionNavigation : Parcelable {
    val expirationDate: b_2?
    val mWebDisplayLink: String
    val channel: RedemptionChannel
    val type: RedemptionType
    val outclickUrl: String?
}
