/*
 * Turns one JSON map for a curated placement into a stored CuratedItem. The id comes from
 * placementUuid, or else from the string form of placementId. Initializing entity finds the stored
 * item with that id or creates one, copies the JSON fields onto it, and then looks up its offer or
 * store. isValid is therefore settled once construction ends, and saveEntity persists that same
 * entity.
 */
package com.zenviren.fenrevio.api.responses

import com.fenrevio.android.corecontent.model.OfferRepository
import com.fenrevio.android.corecontent.model.StoreRepository
import com.fenrevio.android.corecontent.util.EntityHelper
import com.zenviren.fenrevio.database.CuratedItem
import com.zenviren.fenrevio.database.KeysHolder

class ApiCuratedItem(val json: Map<String, Any?>) : BaseTranslator<CuratedItem>() {
    /**
     * If placementUuid is not a String, {"placementId": 42} gives "42", and a missing placementId
     * gives the text "null".
     */
    val id = json["placementUuid"] as? String ?: json["placementId"].toString()
    /**
     * Starts true, and only parseContext turns it false.
     */
    var isValid = true
        private set
    /**
     * updateEntity must run before parseContext, because parseContext reads the type that
     * updateEntity sets.
     */
    val entity = EntityHelper.attach(KeysHolder.curatedItems.find(id) ?: createEntity()) {
        updateEntity(this)
        parseContext(this)
    }

    // Resolves the offer or store the item points to; the item becomes invalid when it can't be found
    fun parseContext(entity: CuratedItem) {
        // A missing type becomes "null" through toString in updateEntity, which invalidates the
        // item. Any other unlisted type leaves isValid unchanged.
        when (entity.getType()) {
            "null" -> isValid = false
            "offer" -> {
                // A uuid, when present, is used as the lookup key instead of the id.
                val key = if (entity.getUuid() == null)
                    OfferRepository.provider.byIdFactory().create(entity.getId())
                else
                    OfferRepository.provider.byKeyFactory().create(entity.getUuid())
                val offer = OfferRepository.provider.find(key)
                if (offer != null) {
                    entity.setOffer(offer)
                    // An offer also gives the item that offer's store.
                    entity.setStore(offer.getStore())
                } else {
                    isValid = false
                }
            }
            "store" -> {
                val key = if (entity.getUuid() == null)
                    StoreRepository.provider.byIdFactory().create(entity.getId())
                else
                    StoreRepository.provider.byKeyFactory().create(entity.getUuid())
                val store = StoreRepository.provider.find(key)
                if (store != null) {
                    entity.setStore(store)
                } else {
                    isValid = false
                }
            }
        }
    }

    override fun updateEntity(entity: CuratedItem) {
        with(entity) {
            setType(json["type"].toString())
            setContext(json["context"] as? String)
            setTag(json["tag"] as? String)
            setTitleOverride(json["titleOverride"] as? String)
            setPageTitle(json["pageTitle"] as? String)
            // Only the string "1" counts, so a number 1 or a boolean true gives false.
            setFeatured(json["featured"] == "1")
            // Defaults to true unless the JSON holds an actual Boolean.
            setShowTitle((json["showTitle"] as? Boolean) ?: true)
            setShowLogo((json["showLogo"] as? Boolean) ?: true)
            setBackgroundColor(json["backgroundColor"] as? String)
            setWideImageUrl(json["wideImageURL"] as? String)
            setClickTrackingUrl(json["clickTrackingURL"] as? String)
            setImpressionTrackingUrl(json["impressionTrackingURL"] as? String)
            setSubtitleOverride(json["subtitleOverride"] as? String)
            setLogoImageUrl(json["logoImageURL"] as? String)
            setLogoVisibility(json["logoVisibility"] as? String)
            setTitleVisibility(json["titleVisibility"] as? String)
            setPlacementUuid(json["placementUuid"] as? String)
            setPlacementContext(json["placementContext"] as? String)
            setTrackingUrl(json["trackingURL"] as? String)
        }
    }

    override fun createEntity(): CuratedItem {
        return KeysHolder.curatedItems.create(id)
    }

    // Always saves this translator's own entity, whatever is passed in
    override fun saveEntity(entity: CuratedItem?): CuratedItem {
        return this.entity.apply { save() }
    }
}
