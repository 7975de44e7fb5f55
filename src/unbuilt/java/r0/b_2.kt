/*
 * Implements a by returning null cast to T instead of throwing the CorruptionException.
 */
package r0

import androidx.datastore.core.CorruptionException

class b_2<T>(
) : q0.a_2<T> {

    override suspend fun a(ex: CorruptionException): T {
        return null as T
    }
}
