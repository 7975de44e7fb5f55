/*
 * Cache contract: an OkHttp interceptor, plus evicting one key or clearing all.
 */
package app.cache

import okhttp3.Interceptor

interface CacheStore {
    fun interceptor(): Interceptor
    fun evict(key: String)
    fun clear()
}
