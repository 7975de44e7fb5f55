/*
 * Holds a code offer's redemption details and copies them through an Android Parcel. writeToParcel
 * writes channel and type by enum name, then four strings, then the date as Serializable; Creator
 * reads in that same order, so both must change together.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class CodePreviewRedemption(override val channel: RedemptionChannel,
                                 override val type: RedemptionType,
                                 override val mWebDisplayLink: String,
                                 override val outclickUrl: String?,
                                 val code: String?,
                                 override val expirationDate: DateTime?) : OfferRedemptionNavigation, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored by name so valueOf can rebuild it; a name matching no constant makes valueOf
        // throw.
        out.writeString(channel.name)
        out.writeString(type.name)
        out.writeString(mWebDisplayLink)
        out.writeString(outclickUrl)
        out.writeString(code)
        out.writeSerializable(expirationDate)
    }

    class Creator : Parcelable.Creator<CodePreviewRedemption> {
        override fun createFromParcel(parcel: Parcel): CodePreviewRedemption {
            // The !! reads rely on writeToParcel having written these three from non-null
            // properties.
            return CodePreviewRedemption(
                    RedemptionChannel.valueOf(parcel.readString()!!),
                    RedemptionType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as DateTime?
            )
        }

        override fun newArray(size: Int): Array<CodePreviewRedemption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodePreviewRedemption> = Creator()
    }

}
