/*
 * Pairs a result value with whether it came from cache.
 */
package app.cache2

import app.request.ElteTraApi.ResultSource

class CachedResult<T>(
    val value: T,
    val cacheStatus: ResultSource
)
