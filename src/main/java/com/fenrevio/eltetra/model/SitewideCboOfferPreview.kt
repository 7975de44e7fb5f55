/*
 * Wraps an optional offer preview and a mutable activation flag so that both can be sent as a
 * Parcel.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable

data class SitewideCboOfferPreview(
    val sitewideCbo: OfferPreview?,
    var isActivated: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 tells the reader whether a preview follows, so it only calls
        // OfferPreview's creator after a 1.
        if (sitewideCbo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sitewideCbo.writeToParcel(out, flags)
        }
        // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (isActivated) 1 else 0)
    }

    class Creator : Parcelable.Creator<SitewideCboOfferPreview> {
        override fun createFromParcel(parcel: Parcel) =
            SitewideCboOfferPreview(
                sitewideCbo = if (parcel.readInt() == 0) null else OfferPreview.CREATOR.createFromParcel(parcel),
                isActivated = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<SitewideCboOfferPreview?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SitewideCboOfferPreview> = Creator()
    }
}
