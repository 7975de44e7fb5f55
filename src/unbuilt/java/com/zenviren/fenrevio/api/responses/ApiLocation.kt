/*
 * Wraps a decoded JSON map as a location record and copies its values onto a LocationEntity.
 * createEntity makes a new entity from the id and place type, and updateEntity then overwrites
 * that entity's fields from this object.
 */
package com.zenviren.fenrevio.api.responses

import com.fenrevio.android.corecontent.model.EntityFactory
import com.fenrevio.android.corecontent.model.LocationEntity
import com.fenrevio.android.corecontent.model.PlaceType
import com.fenrevio.android.corecontent.model.Store

class ApiLocation(val json: MutableMap<String, Any?>) : BaseTranslator<LocationEntity>(), LocationEntity {
    override var store: Store? = null
    override var address: String? = json.flatten("address")
    override var contact: String? = json.flatten("contact")
    /**
     * Delegated to the map, so this reads the "geofence" key, and centerPoint and coordinates read
     * nested maps the same way.
     */
    val geofence: Map<String, Any?>? by json
    override var geofenceId: String? = geofence?.get("geofenceId")?.toString()
    val centerPoint: Map<String, Any?>? by geofence
    val location: Map<String, Any?>? by json
    val coordinates: List<Double>? by location

    // Prefer the geofence center point, then fall back to the location's coordinate pair
    override var latitude: Double = centerPoint?.get("x") as Double? ?: coordinates?.get(1) ?: 0.0
    /**
     * Coordinates hold longitude first, so [-73.9, 40.7] gives longitude -73.9 and latitude 40.7.
     * If neither source is present, both are 0.0.
     */
    override var longitude: Double = centerPoint?.get("y") as Double? ?: coordinates?.get(0) ?: 0.0
    override var hours: String? = json.flatten("hours")
    /**
     * A uuid that is not a String falls through to shoppingCenterId.
     */
    override var id: String = json["uuid"] as? String ?: json["shoppingCenterId"].toString()
    /**
     * Set when the object is built, not taken from the JSON.
     */
    override var lastUpdated: Long = System.currentTimeMillis()
    /**
     * Reads the "name" key on each access, and assigning writes back into json.
     */
    override var name: String by json
    override var placeType: PlaceType = PlaceType.fromString(json["placeType"] as? String)
    override var storeId: String? = json["storeUuid"] as? String

    override fun createEntity(): LocationEntity = EntityFactory.newLocation(id, placeType)

    /**
     * Copies every field except id and store, so the entity keeps its own identity and store link.
     */
    override fun updateEntity(entity: LocationEntity) {
        entity.address = address
        entity.contact = contact
        entity.geofenceId = geofenceId
        entity.latitude = latitude
        entity.longitude = longitude
        entity.hours = hours
        entity.lastUpdated = lastUpdated
        entity.name = name
        entity.placeType = placeType
        entity.storeId = storeId
    }

}
