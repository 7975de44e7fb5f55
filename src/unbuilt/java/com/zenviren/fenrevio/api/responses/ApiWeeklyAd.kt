/*
 * Turns one weekly-ad JSON map into a saved WeeklyAd: the inherited saveEntity creates one keyed
 * by the ad_unit uuid when none is passed, then updateEntity copies offer fields and ad_unit
 * flags.
 */
package com.zenviren.fenrevio.api.responses

import com.zenviren.fenrevio.database.WeeklyAd
import com.zenviren.fenrevio.database.WeeklyAdStore

class ApiWeeklyAd(val json: MutableMap<String, Any?>) : BaseTranslator<WeeklyAd>() {
    val adUnit: Map<String, Any?> = json["ad_unit"] as? Map<String, Any?> ?: emptyMap()
    /**
     * A missing uuid gives the string "null".
     */
    val id: String = adUnit["uuid"].toString()

    override fun createEntity() = WeeklyAdStore.create(id)

    override fun updateEntity(entity: WeeklyAd) {
        // Any numeric type is accepted; an absent or non-numeric value gives 0.
        entity.setOfferEndDate((json["offerEndDate"] as? Number)?.toLong() ?: 0L)
        entity.setCoverImageUrl(json["coverImageUrl"] as String)
        entity.setOfferUuid(json["offerUuid"] as String)
        entity.setOfferId(json["offerId"].toString())
        entity.setStoreTitle(json["storeTitle"] as String)
        entity.setFeaturedImageUrl(json["featuredImageUrl"] as String?)
        entity.setFeatured(adUnit["featured"] as Boolean?)
        entity.setPaid(adUnit["paid"] as Boolean?)
        entity.setDisplayCouponBadge(adUnit["displayCouponBadge"] as Boolean?)
    }
}
