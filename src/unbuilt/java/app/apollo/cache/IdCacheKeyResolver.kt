package app.apollo.cache

import cache3.d_2
import cache3.e_2
import z2.m_2
import z2.q_2

/**
 * Tells, how to construct cache key from the field/arguments.
 * We generate cache key only for the native home page and for types that have an id or uuid field in it.
 */
class IdCacheKeyResolver : e_2() {
	override
	fun b(field: q_2, variables: m_2.c_2): d_2 {
		return when (field.k()) {
			"nativeHomePage" -> {
				d_2.b.a("nativeHomePage")
			}
			else -> {
				d_2.c
			}
		}
	}

	override fun c(field: q_2, recordSet: Map<String, Any?>): d_2 {
		return when {
			// This is checked first so the home page always gets its fixed key, whatever fields
			// its record holds.
			field.k() == "nativeHomePage" -> {
				d_2.b.a("nativeHomePage")
			}
			// id wins over uuid; a null value is templated into the key as "null".
			recordSet.containsKey("id") -> d_2.b.a("${recordSet["id"]}")
			recordSet.containsKey("uuid") -> d_2.b.a("${recordSet["uuid"]}")
			else -> d_2.c
		}
	}
}
