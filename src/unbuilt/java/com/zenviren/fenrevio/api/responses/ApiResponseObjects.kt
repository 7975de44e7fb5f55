/*
 * Nullable map helpers for typed lookup, delegation by property name, and turning a value back
 * into JSON text, with null on failure.
 */
package com.zenviren.fenrevio.api.responses

import com.zenviren.fenrevio.utils.AppLog
import com.zenviren.fenrevio.utils.JsonUtils
import kotlin.reflect.KProperty

operator fun <T> Map<String, Any?>?.get(key: String): T? = this?.get(key) as? T

operator fun <V> Map<String, Any?>?.getValue(thisRef: Any?, property: KProperty<*>): V? {
    return this?.get(property.name) as V
}

/**
 * A missing key gives null without calling the mapper.
 */
fun Map<String, Any?>.flatten(key: String): String? = this[key]?.let {
    val jayson = JsonUtils.mapper
    try {
        jayson.toJson(it)
    } catch (e: Exception) {
        AppLog.e("ApiLocation", "Failed to write contact", e)
        null
    }
}
