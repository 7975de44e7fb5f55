/*
 * Turns an offer's redemption JSON into at most two offer-type records, one for the instore
 * section and one for the online section, each wrapped in a translator. A section counts only if
 * its format maps to an enabled feature flag for its channel. saveAll and hasValidType both use
 * the same contains test, so they always agree on which sections are valid. Translators copy only
 * format and details into an entity, and build new entities from channel and offer id.
 */
package com.zenviren.fenrevio.api.responses

import com.fenrevio.android.corecontent.model.OfferType
import com.fenrevio.android.corecontent.model.OfferTypeEntity
import com.fenrevio.android.remoteconfiguration.FeatureFlag
import com.zenviren.fenrevio.features.Features

class ApiRedemptionData (val json: Map<String, Any?>, val offerId: String) {

    /**
     * Online has no printable or gift card entry, so those formats are accepted only instore.
     */
    val instoreSupport = mapOf(
            OfferTypeEntity.FORMAT_CODE to Features.INSTORE_CODE,
            OfferTypeEntity.FORMAT_PRINTABLE to Features.INSTORE_PRINTABLE,
            OfferTypeEntity.FORMAT_SALE to Features.INSTORE_SALE,
            OfferTypeEntity.FORMAT_REBATE to Features.REBATE,
            OfferTypeEntity.FORMAT_GIFT_CARD to Features.INSTORE_GIFT_CARD,
            OfferTypeEntity.FORMAT_SINGLE_USE to Features.SINGLE_USE
    )
    val onlineSupport = mapOf(
            OfferTypeEntity.FORMAT_CODE to Features.ONLINE_CODE,
            OfferTypeEntity.FORMAT_SALE to Features.ONLINE_SALE,
            OfferTypeEntity.FORMAT_REBATE to Features.REBATE,
            OfferTypeEntity.FORMAT_SINGLE_USE to Features.SINGLE_USE
    )

    /**
     * A missing or null section leaves the property null, and every check below treats null as
     * unsupported.
     */
    val instore = json["instore"]?.let { ApiRedemptionType(it as MutableMap<String, Any?>) }
    val online = json["online"]?.let { ApiRedemptionType(it as MutableMap<String, Any?>) }

    /**
     * Because this extension is declared inside the class, it takes priority over the standard
     * Map.contains here. A format counts only if it has a flag and that flag is enabled, so an
     * unmapped format gives false.
     */
    fun Map<String, FeatureFlag>.contains(key: String) = this[key]?.isEnabled() ?: false

    fun saveAll() {
        if (instore != null && instoreSupport.contains(instore.format)) {
            instore.saveEntity(null)
        }
        if (online != null && onlineSupport.contains(online.format)) {
            online.saveEntity(null)
        }
    }

    fun hasValidType() = (instore != null && instoreSupport.contains(instore.format)) || (online != null && onlineSupport.contains(online.format))

    inner class ApiRedemptionType (val json: MutableMap<String, Any?>) : BaseTranslator<OfferType>(), OfferType {

        override val id: Long? = 0L
        override val offerId: String = this@ApiRedemptionData.offerId
        // These reads run while the outer object is being built, so a section without type or
        // location throws at that point.
        override var format: String = json.get("type") as String
        // Details are turned back into JSON text, and absent or unserializable details become an
        // empty object.
        override var details: String = json.flatten("details") ?: "{}"
        override val redemptionChannel: String = json.get("location") as String

        // Only format and details are translated; the remaining members are not supported here.
        override val detailMap: MutableMap<String, String>
            get() = throw UnsupportedOperationException()
        override val displayLink: String
            get() = throw UnsupportedOperationException()
        override val isCode: Boolean
            get() = throw UnsupportedOperationException()
        override val isGiftCard: Boolean
            get() = throw UnsupportedOperationException()
        override val isInstore: Boolean
            get() = throw UnsupportedOperationException()
        override val isOnline: Boolean
            get() = throw UnsupportedOperationException()
        override val isPrintable: Boolean
            get() = throw UnsupportedOperationException()
        override val isRebate: Boolean
            get() = throw UnsupportedOperationException()
        override val isSale: Boolean
            get() = throw UnsupportedOperationException()
        override val isSingleUse: Boolean
            get() = throw UnsupportedOperationException()

        override fun updateEntity(entity: OfferType) {
            entity.format = format
            entity.details = details
        }
        override fun createEntity() = OfferTypeEntity.Companion.create(redemptionChannel, offerId)
    }
}
