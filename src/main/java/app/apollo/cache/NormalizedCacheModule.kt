package app.apollo.cache

import android.content.Context
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCache
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory

class NormalizedCacheModule {

    companion object {

        /**
         * The in-memory LRU cache. The SQL cache meant to be chained behind it (named "ElteTra")
         * comes from apollo-normalized-cache-sqlite, which no registry here serves, so the cache
         * lives in memory only.
         */
        @JvmStatic
        fun createCacheFactory(ctx: Context): NormalizedCacheFactory<LruNormalizedCache> {
            // The byte limit 102400L below is 100 * 1024, i.e. 100 KiB.
            //create cache factory
            return LruNormalizedCacheFactory(
                EvictionPolicy.builder()
                    .maxSizeBytes(102400L) // the total amount of bytes allowed max
                    .build()
            )
        }
    }
}
