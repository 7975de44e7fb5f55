/*
 * Declares the fields every redemption exposes for navigation, and requires Parcelable so
 * instances can be passed in an Intent or Bundle.
 */
package com.fenrevio.eltetra.model

import android.os.Parcelable
import org.joda.time.DateTime

sealed interface OfferRedemptionNavigation : Parcelable {
    val expirationDate: DateTime?
    val mWebDisplayLink: String
    val channel: RedemptionChannel
    val type: RedemptionType
    val outclickUrl: String?
}
