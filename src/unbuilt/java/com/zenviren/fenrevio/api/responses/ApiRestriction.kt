/*
 * Wraps one restriction map from an API response, reading placeUuid and radius at construction;
 * updateEntity copies only the radius onto an entity, and createEntity passes offerId and placeId
 * to ap.a.
 */
package com.zenviren.fenrevio.api.responses

import com.fenrevio.android.corecontent.b.ao
import com.fenrevio.android.corecontent.b.ap
import com.fenrevio.android.corecontent.b.o

/**
 * Restrictions come from the API in this format:
 *
 * "restrictions": [
 *   {
 *     "placeUuid": "1128608682510935151",
 *     "radius": 50
 *   },
 *   {
 *     "placeUuid": "5237293148346240988",
 *     "radius": 50
 *   }
 * ]
 */
class ApiRestriction(val json: MutableMap<String, Any?>, override val offerId: String) : BaseTranslator<ao>(), ao {
    override var id: Long? = 0
    /**
     * A missing or non-string placeUuid throws here, during construction.
     */
    override val placeId: String = json.get("placeUuid") as String
    /**
     * Any Number becomes a Double, so radius 50 gives 50.0; an absent or non-numeric radius gives
     * null.
     */
    override var radiusMiles: Double? = (json.get("radius") as? Number)?.toDouble()
    override var location: o? = null

    override fun updateEntity(entity: ao) {
        entity.radiusMiles = this.radiusMiles
    }

    override fun createEntity(): ao {
        return ap.a(offerId, placeId)
    }
}
