/*
 * Holds a preview of an offer, with its merchant, redemptions and discounts, and packs it into an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the nested Creator reads
 * them back in exactly that order. Any field that is added, removed or reordered must change both
 * methods together. A nullable object or a list is preceded by an int flag or count.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable

data class OfferPreview(
        override val id: String,
        override val anchorText: String?,
        override val displayTitle: String,
        val closestLocation: Coordinate?,
        val thirdPartyClickTrackingUrl: String?,
        val thirdPartyRenderTrackingUrl: String?,
        override val overrideDisplayLink: String?,
        override val redemptions: List<OfferRedemptionNavigation>,
        override val buttonNetwork: String?,
        override val removesOutclicks: Boolean,
        override val merchantPreview: MerchantPreview,
        val discounts: List<OfferDiscounts> = emptyList()
) : OfferNavigation, OfferCollectionContent, Parcelable {

    /**
     * Returns the instance itself, so code holding it as an OfferNavigation or as collection
     * content reaches the same preview.
     */
    override val offer: OfferPreview
        get() = this

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(anchorText)
        out.writeString(displayTitle)

        // A 0 or 1 marker comes before the coordinate so the reader knows whether a Coordinate
        // payload follows; a null location writes only the int 0.
        closestLocation.let {
            if (closestLocation == null) out.writeInt(0) else {
                out.writeInt(1)
                closestLocation.writeToParcel(out, flags)
            }
        }
        out.writeString(thirdPartyClickTrackingUrl)
        out.writeString(thirdPartyRenderTrackingUrl)
        out.writeString(overrideDisplayLink)
        // The count is written first so the reader can size its list and knows how many entries to
        // read.
        out.writeInt(redemptions.size)
        // writeParcelable stores each item's class with its data, so the reader can rebuild
        // whichever OfferRedemptionNavigation implementation was written.
        redemptions.forEach { out.writeParcelable(it, flags) }
        out.writeString(buttonNetwork)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (removesOutclicks) 1 else 0)
        merchantPreview.writeToParcel(out, flags)
        out.writeInt(discounts.size)
        // Discounts carry no class marker, so the reader must rebuild them with
        // OfferDiscounts.CREATOR.
        discounts.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferPreview> = Creator()
    }

    class Creator : Parcelable.Creator<OfferPreview> {
        override fun createFromParcel(parcel: Parcel): OfferPreview {
            val id = parcel.readString()
            val anchorText = parcel.readString()
            val displayTitle = parcel.readString()
            val closestLocation =
                    if (parcel.readInt() == 0) null else Coordinate.CREATOR.createFromParcel(parcel)
            val thirdPartyClickTrackingUrl = parcel.readString()
            val thirdPartyRenderTrackingUrl = parcel.readString()
            val overrideDisplayLink = parcel.readString()
            val redemptionsSize = parcel.readInt()
            val redemptions = ArrayList<OfferRedemptionNavigation>(redemptionsSize)
            (0 until redemptionsSize).forEach {
                // This class's class loader resolves the class names that writeParcelable stored.
                redemptions.add(parcel.readParcelable(OfferPreview::class.java.classLoader))
            }
            val buttonNetwork = parcel.readString()
            val removesOutclicks =
                    if (parcel.readInt() == 0) false else true
            val merchantPreview = MerchantPreview.CREATOR.createFromParcel(parcel)
            val discountsSize = parcel.readInt()
            val discounts = ArrayList<OfferDiscounts>(discountsSize)
            (0 until discountsSize).forEach {
                discounts.add(OfferDiscounts.CREATOR.createFromParcel(parcel))
            }
            return OfferPreview(
                    id,
                    anchorText,
                    displayTitle,
                    closestLocation,
                    thirdPartyClickTrackingUrl,
                    thirdPartyRenderTrackingUrl,
                    overrideDisplayLink,
                    redemptions,
                    buttonNetwork,
                    removesOutclicks,
                    merchantPreview,
                    discounts
            )
        }

        override fun newArray(size: Int): Array<OfferPreview?> {
            return arrayOfNulls(size)
        }
    }
}
