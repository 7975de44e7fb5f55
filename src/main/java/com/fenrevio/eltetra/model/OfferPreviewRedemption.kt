/*
 * Holds one way to redeem an offer and packs it into a Parcel field by field. The Creator reads
 * the same five values back in the same order.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class OfferPreviewRedemption(
        override val channel: RedemptionChannel,
        override val type: RedemptionType,
        override val mWebDisplayLink: String,
        override val outclickUrl: String?,
        override val expirationDate: DateTime?
) : OfferRedemptionNavigation, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums are written as their constant names and rebuilt with valueOf, so renaming a
        // RedemptionChannel or RedemptionType constant breaks reading of parcels written under the
        // old name.
        out.writeString(channel.name)
        out.writeString(type.name)
        out.writeString(mWebDisplayLink)
        out.writeString(outclickUrl)
        // The date goes through Java serialization, which also carries a null expiration.
        out.writeSerializable(expirationDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferPreviewRedemption> = Creator()
    }

    class Creator : Parcelable.Creator<OfferPreviewRedemption> {
        override fun createFromParcel(parcel: Parcel): OfferPreviewRedemption {
            return OfferPreviewRedemption(
                    RedemptionChannel.valueOf(parcel.readString()!!),
                    RedemptionType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as DateTime?)
        }

        override fun newArray(size: Int): Array<OfferPreviewRedemption?> {
            return arrayOfNulls(size)
        }
    }
}
