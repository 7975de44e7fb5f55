/*
 * Value holding ad size, placement id and unit type, compared field by field.
 */
package cache

import com.criteo.publisher.model.AdSize

data class CacheAdUnit (
    val size: AdSize,

    val placementId: String,

    val adUnitType: com.criteo.publisher.n0.a_2
)
