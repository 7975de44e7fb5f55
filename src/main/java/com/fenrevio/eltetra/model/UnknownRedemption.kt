/*
 * Carries the fields of a redemption and flattens them into an Android Parcel and back.
 * writeToParcel writes seven values in a fixed order, and Creator reads them back in that same
 * order, so adding, removing or moving a field means changing both together. The two enums are
 * stored as their names.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class UnknownRedemption(
        override val channel: RedemptionChannel,
        override val type: RedemptionType,
        override val description: String,
        override val expirationDate: DateTime?,
        override val outclickUrl: String?,
        override val mWebDisplayLink: String,
        override val title: String
) : OfferRedemption, Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(channel.name)
    out.writeString(type.name)
    out.writeString(description)
    // The date goes through Java serialization, so a null expirationDate survives the round trip.
    out.writeSerializable(expirationDate)
    out.writeString(outclickUrl)
    out.writeString(mWebDisplayLink)
    out.writeString(title)
  }

  class Creator: android.os.Parcelable.Creator<UnknownRedemption> {
    /**
     * Required fields are read with !!, so a null there throws, and valueOf throws for a name the
     * enum does not have.
     */
    override fun createFromParcel(parcel: Parcel): UnknownRedemption =
        UnknownRedemption(
            channel = RedemptionChannel.valueOf(parcel.readString()!!),
            type = RedemptionType.valueOf(parcel.readString()!!),
            description = parcel.readString()!!,
            expirationDate = parcel.readSerializable() as DateTime?,
            outclickUrl = parcel.readString(),
            mWebDisplayLink = parcel.readString()!!,
            title = parcel.readString()!!
        )

    override fun newArray(size: Int): Array<UnknownRedemption?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<UnknownRedemption> = Creator()
  }
}
