package common

import java.util.concurrent.ConcurrentMap

/**
 * If another thread stores a value first, that value is returned and the computed one is
 * discarded. defaultValue may run more than once.
 */
inline fun <K,  V : Any> ConcurrentMap<K, V>.getOrCompute(
        key: K,
        defaultValue: () -> V
) =

    get(key) ?:
            defaultValue().let { answer -> this.putIfAbsent(key, answer) ?: answer }

/** Returns a new map containing only mappings whose values are not `null`. */
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val filtering = filterValues { it != null } as Map<K, V>

    return filtering
}
