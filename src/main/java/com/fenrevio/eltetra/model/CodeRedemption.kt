/*
 * Holds one offer redemption with an optional code, and flattens it to and from an Android Parcel.
 * writeToParcel writes the eight fields in a fixed order, and Creator.createFromParcel reads them
 * back in that same order, so both must change together.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class CodeRedemption(
    override val channel: RedemptionChannel,
    override val type: RedemptionType,
    override val description: String,
    override val expirationDate: DateTime?,
    override val outclickUrl: String?,
    override val title: String,
    override val mWebDisplayLink: String,
    val code: String?
) : OfferRedemption, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums are written by name and come back through valueOf, which throws for a name that
        // has no matching constant.
        out.writeString(channel.name)
        out.writeString(type.name)
        out.writeString(description)
        out.writeSerializable(expirationDate)
        out.writeString(outclickUrl)
        out.writeString(title)
        out.writeString(mWebDisplayLink)
        out.writeString(code)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CodeRedemption> = Creator()
    }

    class Creator : Parcelable.Creator<CodeRedemption> {
        override fun createFromParcel(parcel: Parcel): CodeRedemption {
            // Fields declared non-null are read with !!, so a null string in one of those slots
            // throws instead of giving a null value.
            return CodeRedemption(
                RedemptionChannel.valueOf(parcel.readString()!!),
                RedemptionType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readSerializable() as DateTime?,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CodeRedemption?> {
            return arrayOfNulls(size)
        }
    }
}
