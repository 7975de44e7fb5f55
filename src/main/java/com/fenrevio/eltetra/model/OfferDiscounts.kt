/*
 * Offer discounts that write themselves into an Android Parcel and are rebuilt by Creator, which
 * must read the fields in the same order they were written.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class OfferDiscounts(
    val percentOff: Int?,
    val amountOff: BigDecimal?
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence marker precedes the nullable percentage
        if (percentOff == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(percentOff)
        }
        out.writeSerializable(amountOff)
    }
    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDiscounts> = Creator()
    }
    class Creator: Parcelable.Creator<OfferDiscounts> {
        override fun createFromParcel(parcel: Parcel) =
            OfferDiscounts(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as BigDecimal?
            )
        override fun newArray(size: Int): Array<OfferDiscounts?> {
            return arrayOfNulls(size)
        }
    }
}
