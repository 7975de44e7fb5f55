/*
 * Carries a merchant's id, logo URLs, title, optional domain and optional sitewide discounts
 * across Android Parcel boundaries. writeToParcel writes the five strings in declaration order,
 * then the discounts behind a presence flag, and Creator.createFromParcel must read them back in
 * that same order.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable

data class MerchantPreview(
    val uuid: String,
    val logoUrl: String,
    val dynamicLogoUrl: String?,
    val title: String,
    val domain: String? = null,

    var sitewideCboDiscounts: OfferDiscounts? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(logoUrl)
        out.writeString(dynamicLogoUrl)
        out.writeString(title)
        out.writeString(domain)
        // A 0 flag alone means null discounts, while a 1 flag is followed by the discounts' own
        // parcel data, so the reader checks the flag first.
        sitewideCboDiscounts.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<MerchantPreview> {
        /**
         * Reads by position, so adding or reordering a field needs matching changes here and in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MerchantPreview = MerchantPreview(parcel.readString(),
                                                                                       parcel.readString(),
                                                                                       parcel.readString(),
                                                                                       parcel.readString(),
                                                                                       parcel.readString(),
                                                                                       if (parcel.readInt() == 0) null else OfferDiscounts.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<MerchantPreview?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantPreview> = Creator()
    }
}
