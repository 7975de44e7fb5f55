/*
 * Carries the full details of one offer as a Parcelable data class that @Parcelize writes to and
 * reads from a Parcel. As an OfferNavigation it supplies the members marked override.
 */
package com.fenrevio.eltetra.response

import android.os.Parcel
import android.os.Parcelable
import api.types.OfferRestriction
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.OfferNavigation
import com.fenrevio.eltetra.model.OfferRedemption
import kotlinx.parcelize.Parcelize

@Parcelize()
data class OfferDetailsResponse(
        override val id: String,
        override val merchantPreview: MerchantPreview,
        val storeAffiliateLink: String?,
        override val buttonNetwork: String?,
        val offerAffiliateLink: String?,
        override val anchorText: String?,
        override val displayTitle: String?,
        val exclusionsString: String?,
        override val overrideDisplayLink: String?,
        override val redemptions: List<OfferRedemption>,
        val restrictions: List<OfferRestriction>,
        override val removesOutclicks: Boolean
) : Parcelable, OfferNavigation
