/*
 * Carries a rebate offer's redemption details and implements Parcelable by hand. writeToParcel
 * writes the fields in a fixed order, and createFromParcel in CREATOR reads them back in that
 * order, so adding or moving a field means editing both. Enums are stored as their names and the
 * expiration date as a Serializable.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class RebateRedemption(
    override val channel: RedemptionChannel,
    override val type: RedemptionType,
    override val description: String,
    override val expirationDate: DateTime?,
    override val outclickUrl: String?,
    override val mWebDisplayLink: String,
    override val title: String,
    val restrictionsLink: String?,
) : OfferRedemption,
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeString(channel.name)
            writeString(type.name)
            writeString(description)
            writeSerializable(expirationDate)
            writeString(outclickUrl)
            writeString(mWebDisplayLink)
            writeString(title)
            // restrictionsLink is written last and may be null, matching the final nullable read
            // in createFromParcel.
            writeString(restrictionsLink)
        }
    }

    companion object CREATOR : Parcelable.Creator<RebateRedemption> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // valueOf throws if a stored enum name is unknown, and each !! throws if that required
            // string was null.
            RebateRedemption(
                channel = RedemptionChannel.valueOf(readString()!!),
                type = RedemptionType.valueOf(readString()!!),
                description = readString()!!,
                expirationDate = readSerializable() as DateTime?,
                outclickUrl = readString(),
                mWebDisplayLink = readString()!!,
                title = readString()!!,
                restrictionsLink = readString()
            )
        }

        override fun newArray(i: Int) = arrayOfNulls<RebateRedemption>(i)
    }
}
