/*
 * Parses a profile from JSON by scanning a locations array for home and office entries through
 * Location2's factory and by passing the nested state object to PlaceProfile's factory. The
 * constructor is private, so profiles are built through the companion's ProfileFactory.
 */
package app.place

import annotations.ExposedApi
import java.text.ParseException
import org.json.JSONObject

@Suppress("SpellCheckingInspection")
class Profile private constructor(
    home:   Location2?,
    office: Location2?,
    val state:  PlaceProfile?
) {
    class ProfileFactory internal constructor(){
        @ExposedApi
        @Throws(ParseException::class)
        fun parse(json: JSONObject?): Profile? {
            if (json == null) { return null }
            var home: Location2? = null
            var office: Location2? = null
            val locations = json.optJSONArray("locations")
            locations?.let {
                for (i in 0 until it.length()){
                    val location = Location2.factory.parse(it.optJSONObject(i))
                    // Entries that fail to parse or have another kind are skipped, and when two
                    // entries share a kind the later one wins.
                    when(location?.kind){
                        Location2.LocationKind.HOME -> home = location
                        Location2.LocationKind.OFFICE -> office = location
                    }
                }
            }
            val state = PlaceProfile.factory.parse(json.optJSONObject("state"))
            return Profile(home, office, state)
        }
    }
    companion object {val factory : ProfileFactory = ProfileFactory()}
}
