/*
 * Adapts one offer, given as a decoded JSON map, to the Offer interface so it can become an
 * entity. Some fields are read once at construction with casts and defaults. The "by json" fields
 * read the map on every access and write back into it. createEntity builds an entity from the
 * identifiers, and updateEntity copies the content fields onto one.
 */
package com.zenviren.fenrevio.api.responses

import com.fenrevio.android.corecontent.model.OfferFactory
import com.fenrevio.android.corecontent.model.OfferType
import com.fenrevio.android.corecontent.model.Restriction
import com.fenrevio.android.corecontent.model.Store

/**
 * Construction throws if "uuid" or "couponType" is missing or not a String, or if no store uuid
 * can be found.
 */
class ApiOffer(val json : MutableMap<String, Any?>) : BaseTranslator<com.fenrevio.android.corecontent.model.Offer>(), com.fenrevio.android.corecontent.model.Offer {
    override var code: String? = json["couponCode"] as? String
    /**
     * This field is looked up under its own name, "commentCount", on every read. A read throws if
     * the key is absent, and a write stores into the map.
     */
    override var commentCount: Int by json
    override var dateExclusions: String? = json["dateExclusions"]?.toString()
    override var dayExclusions: String? = json["dayExclusions"]?.toString()
    override var description: String by json
    override var disclaimer: String? by json
    /**
     * Only a Long is accepted. A missing value, or a number of another type such as an Int, gives
     * 0.
     */
    override var endDate: Long = json["end"] as? Long ?: 0
    override val id: String = json["uuid"] as String
    /**
     * This is the construction time, not a value from the map.
     */
    override var lastUpdated: Long = System.currentTimeMillis()
    /**
     * A numeric offerId 42 becomes "42", and a missing one gives an empty string.
     */
    override val longId: String = json["offerId"]?.toString() ?: ""
    override var monthExclusions: String? = json["monthExclusions"]?.toString()
    override var outclickUrl: String by json
    override var printableUrl: String? by json
    override var source: String? by json
    override var startDate: Long = json["start"] as? Long ?: 0
    // Prefer the flat "storeUuid" entry, otherwise read the uuid of the nested "store" object
    override var storeId = if (json.containsKey("storeUuid")) json["storeUuid"] as String else (json["store"] as Map<String, Any?>)["uuid"] as String
    override var terms: String? by json
    override var title: String by json
    override var type: String = json["couponType"] as String
    /**
     * The map never fills these four, and updateEntity does not copy them.
     */
    override var store: Store? = null
    override var offerTypes: List<OfferType>? = null
    override var isSaved: Boolean = false
    override var restrictions:List<Restriction>? = null

    /**
     * This overwrites the content fields, nulls included, and leaves id and longId untouched. A
     * missing delegated key throws partway through, after the earlier fields are already written.
     */
    override fun updateEntity(entity: com.fenrevio.android.corecontent.model.Offer) {
        entity.title = title
        entity.description = description
        entity.type = type
        entity.code = code
        entity.printableUrl = printableUrl
        entity.startDate = startDate
        entity.endDate = endDate
        entity.outclickUrl = outclickUrl
        entity.lastUpdated = lastUpdated
        entity.commentCount = commentCount
        entity.terms = terms
        entity.disclaimer = disclaimer
        entity.dayExclusions = dayExclusions
        entity.dateExclusions = dateExclusions
        entity.monthExclusions = monthExclusions
        entity.source = source
        entity.storeId = storeId
    }

    /**
     * Only the identifiers are set here. updateEntity sets the rest.
     */
    override fun createEntity(): com.fenrevio.android.corecontent.model.Offer = OfferFactory.create(id, longId, storeId)

    /**
     * Every derived property below throws when read, and position's setter discards its value.
     */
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
    override val displayLink: String?
        get() = throw UnsupportedOperationException()
    override var position: Int
        get() = throw UnsupportedOperationException()
        set(value) {}
}
