package app.place

import annotations.ExposedApi
import org.json.JSONObject

/**
 * Place flags read from a JSON object. Only the `home` and `office` flags are kept.
 */
class PlaceProfile(
    /**
     * Value of the `home` flag.
     */
    val isHome: Boolean,
    /**
     * Value of the `office` flag.
     */
    val isOffice: Boolean,
    isTraveling: Boolean,
    isCommuting: Boolean
) {
    companion object {
        /**
         * Creates a [PlaceProfile] from the `home`, `office`, `traveling` and `commuting`
         * flags of the given JSON object. Missing flags read as false.
         * @param obj The JSON object from which to build the result.
         * @return The [PlaceProfile] built from the given argument, or null if
         *         the argument is null.
         */
        @ExposedApi
        fun parse(obj: JSONObject?): PlaceProfile? {
            // A null object yields null, not an all-false profile, so callers can tell absent data
            // from data with every flag off. Within a present object, a missing key reads as
            // false.
            return if (obj == null) null else PlaceProfile(
                obj.optBoolean("home"),
                obj.optBoolean("office"),
                obj.optBoolean("traveling"),
                obj.optBoolean("commuting")
            )
        }
    }
}
