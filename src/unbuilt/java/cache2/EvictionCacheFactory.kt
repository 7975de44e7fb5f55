/*
 * Builds each Cache from the stored EvictionPolicy and ignores the given FieldAdapter.
 */
package cache2

import cache3.FieldAdapter
import cache3.RecordFactory

class EvictionCacheFactory constructor(private val evictionPolicy: EvictionPolicy) : RecordFactory<Cache>() {
    override fun create(recordFieldAdapter: FieldAdapter): Cache = Cache(evictionPolicy)
}
