/*
 * Carries a printable coupon's redemption details and implements Parcelable by hand. writeToParcel
 * writes the fields in a fixed order, and createFromParcel in CREATOR reads them back in that same
 * order, so the two must always change together. Enums are stored as their names and the
 * expiration date as a Serializable.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class PrintableRedemption(
    override val channel: RedemptionChannel,
    override val type: RedemptionType,
    override val description: String,
    override val expirationDate: DateTime?,
    override val outclickUrl: String?,
    override val mWebDisplayLink: String,
    override val title: String,
    val printableUrl: String
) : OfferRedemption, Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Only expirationDate and outclickUrl may be null here, and the reader in CREATOR expects
     * every other string to be present.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeString(channel.name)
            writeString(type.name)
            writeString(description)
            writeSerializable(expirationDate)
            writeString(outclickUrl)
            writeString(mWebDisplayLink)
            writeString(title)
            writeString(printableUrl)
        }
    }


    companion object CREATOR : Parcelable.Creator<PrintableRedemption> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PrintableRedemption(
                channel = RedemptionChannel.valueOf(readString()!!),
                type = RedemptionType.valueOf(readString()!!),
                description = readString()!!,
                expirationDate = readSerializable() as DateTime?,
                outclickUrl = readString(),
                mWebDisplayLink = readString()!!,
                title = readString()!!,
                printableUrl = readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(i: Int) = arrayOfNulls<PrintableRedemption>(i)
    }

}
