/*
 * Makes an offer redemption that Android can send between components as a Parcel. writeToParcel
 * writes the seven fields in a fixed order, with enums as their names and the date as a
 * Serializable. Creator reads them back in that same order, so any change to one side must be
 * matched on the other.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class SaleRedemption(
    override val channel: RedemptionChannel,
    override val type: RedemptionType,
    override val description: String,
    override val expirationDate: DateTime?,
    override val outclickUrl: String?,
    override val mWebDisplayLink: String,
    override val title: String
) : OfferRedemption,
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channel.name)
        out.writeString(type.name)
        out.writeString(description)
        // The date may be null here, and the reader casts it back to a nullable DateTime.
        out.writeSerializable(expirationDate)
        out.writeString(outclickUrl)
        out.writeString(mWebDisplayLink)
        out.writeString(title)
    }

    class Creator : Parcelable.Creator<SaleRedemption> {
        /**
         * Fields read with !! throw if the parcel holds null for them, and valueOf throws on an
         * unknown enum name.
         */
        override fun createFromParcel(parcel: Parcel) =
            SaleRedemption(
                channel = RedemptionChannel.valueOf(parcel.readString()!!),
                type = RedemptionType.valueOf(parcel.readString()!!),
                description = parcel.readString()!!,
                expirationDate = parcel.readSerializable() as DateTime?,
                outclickUrl = parcel.readString(),
                mWebDisplayLink = parcel.readString()!!,
                title = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<SaleRedemption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleRedemption> = Creator()
    }
}
