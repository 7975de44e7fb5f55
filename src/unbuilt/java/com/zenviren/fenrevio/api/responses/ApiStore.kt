/*
 * Wraps one store map from an API response as an at, reading some values once at construction and
 * others live from the map through property delegation. updateEntity copies the API-supplied
 * fields onto an existing entity, and createEntity passes only the uuid to au.a. The nested
 * appToAppConfig values are read with safe calls, so an absent config leaves the three app-to-app
 * fields null.
 */
package com.zenviren.fenrevio.api.responses

import com.fenrevio.android.corecontent.b.at
import com.fenrevio.android.corecontent.b.au

/**
 * Stores come in this JSON format:
 *
 * "store": {
 *   "uuid": "4585292446045407717",
 *   "storeId": 15351,
 *   "title": "Example Store",
 *   "description": "Example store description",
 *   "domain": "store.example",
 *   "isTop": false,
 *   "isEmerging": false,
 *   "amountScore": "369",
 *   "userScore": "359",
 *   "couponCount": 6,
 *   "saveCount": 7,
 *   "rank": 4001.7775660743896,
 *   "popularity": 7.9999,
 *   "imageDomain": "https://images.example/",
 *   "hasQSR": "some",
 *   "metadata": {
 *     "appToAppConfig": {
 *       "appName": null,
 *       "iosAppName": null,
 *       "androidAppPackageName": null,
 *       "iosAppSchemeUri": null,
 *       "iosAppStoreId": null,
 *       "branchSiteConfigId": null,
 *       "appToAppEnabled": false
 *     }
 *   }
 * }
 */
class ApiStore(val json: MutableMap<String, Any?>) : BaseTranslator<at>(), at {

    val metadata: MutableMap<String, Any?>? by json
    val appToAppConfig: MutableMap<String, Any?>? by metadata

    override var id: String = json.get("uuid") as String
    /**
     * Any storeId value is stringified, so 15351 gives "15351"; an absent or null storeId gives
     * "".
     */
    override var longId: String = (json.get("storeId")?.toString() ?: "")
    /**
     * Only a value that is already an Int is kept; a couponCount held as another numeric type
     * falls back to 0.
     */
    override var offerCount: Int = (json.get("couponCount") as? Int) ?: 0
    override val hasQSROffers: Boolean
        get() = throw UnsupportedOperationException()
    override val hasOnlyQSROffers: Boolean
        get() = throw UnsupportedOperationException()
    /**
     * Stamped when the wrapper is built, not taken from the JSON.
     */
    override var lastUpdated: Long = System.currentTimeMillis()
    override var rank: Double? = (json.get("rank") as? Number)?.toDouble()
    /**
     * These delegated properties read the map on each access, so a missing key throws only when
     * the property is read; setting one writes back into json.
     */
    override var title: String by json
    override var description: String by json
    override var domain: String by json
    override var imageDomain: String by json
    override var hasQSR: String by json
    override var appToAppEnabled: Boolean? = appToAppConfig?.get("appToAppEnabled") as Boolean?
    override var appToAppName: String? = appToAppConfig?.get("appName") as String?
    override var appToAppPackageName: String? = appToAppConfig?.get("androidAppPackageName") as String?

    override var position: Int = 0
    override var savedDate: Long = 0
    override var emailAlerts: Int = 0
    override var userScore: Long = 0


    /**
     * id is not copied, so an existing entity keeps its identity while its content fields are
     * overwritten.
     */
    override fun updateEntity(entity: at) {
        entity.longId = this.longId
        entity.appToAppEnabled = this.appToAppEnabled
        entity.appToAppName = this.appToAppName
        entity.appToAppPackageName = this.appToAppPackageName
        entity.description = this.description
        entity.domain = this.domain
        entity.hasQSR = this.hasQSR
        entity.imageDomain = this.imageDomain
        entity.lastUpdated = this.lastUpdated
        entity.offerCount = this.offerCount
        entity.rank = this.rank
        entity.title = this.title
    }

    override fun createEntity(): at {
        return au.a(id)
    }
}
