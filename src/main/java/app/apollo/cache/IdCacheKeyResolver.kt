package app.apollo.cache

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.CacheKeyResolver

/**
 * Tells, how to construct cache key from the field/arguments.
 * We generate cache key only for the native home page and for types that have an id or uuid field in it.
 */
class IdCacheKeyResolver : CacheKeyResolver() {
	override
	fun fromFieldArguments(field: ResponseField, variables: Operation.Variables): CacheKey {
		return when (field.fieldName()) {
			"nativeHomePage" -> {
				CacheKey.from("nativeHomePage")
			}
			else -> {
				CacheKey.NO_KEY
			}
		}
	}

	override fun fromFieldRecordSet(field: ResponseField, recordSet: Map<String, Any>): CacheKey {
		return when {
			// This is checked first so the home page always gets its fixed key, whatever fields
			// its record holds.
			field.fieldName() == "nativeHomePage" -> {
				CacheKey.from("nativeHomePage")
			}
			// id wins over uuid; a null value is templated into the key as "null".
			recordSet.containsKey("id") -> CacheKey.from("${recordSet["id"]}")
			recordSet.containsKey("uuid") -> CacheKey.from("${recordSet["uuid"]}")
			else -> CacheKey.NO_KEY
		}
	}
}
