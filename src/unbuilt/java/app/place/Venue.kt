/*
 * Parses venues from JSON and hands the nested chain object to Chain's factory. VenueFactory has a
 * private constructor, so its one internal instance, exposed as the companion's factory, does all
 * the parsing, and parseArray calls it once for each element.
 */
package app.place

import annotations.ExposedApi
import org.json.JSONArray
import org.json.JSONObject

class Venue(
    val _id: String,
    val name: String,
    val categories: Array<String>,
    val chain: Chain?,
    location: GeoPoint,
    val group: String?,
    metadata: JSONObject?) {
    class VenueFactory private constructor(){
        companion object { internal val instance: VenueFactory = VenueFactory() }
        @ExposedApi
        fun parse(json: JSONObject?): Venue?{
            if (json == null) { return null }
            val id = json.optString("_id") ?: ""
            val name = json.optString("name") ?: ""
            val categoriesArr = json.optJSONArray("categories")
            // A missing categories array gives an empty array.
            val categories = categoriesArr?.let { Array<String>(categoriesArr.length()) { categoriesArr.optString(it) } } ?: arrayOf<String>()
            val chain = Chain.factory.parse(json.optJSONObject("chain"))
            val locationArr = json.optJSONObject("location")?.optJSONArray("coordinates")
            // Index 1 is passed as the first GeoPoint argument and index 0 as the second, so
            // [13.4, 52.5] yields GeoPoint(52.5, 13.4), and with no array both are 0.0.
            val location = GeoPoint(locationArr?.optDouble(1) ?: 0.0, locationArr?.optDouble(0) ?: 0.0)
            val group = json.optString("group") ?: null
            val metadata = json.optJSONObject("metadata") ?: null
            return Venue(id, name, categories, chain, location, group, metadata)
        }
        @ExposedApi
        fun parseArray(array: JSONArray?) : Array<Venue?>?{
            if(array == null) return null
            val length = array.length()
            // The output keeps the input's length, and elements that are not objects become null.
            return Array(length) { i -> factory.parse(array.optJSONObject(i))}.asList().toTypedArray()
        }
    }
    companion object {val factory: VenueFactory = VenueFactory.instance}

}
