/*
 * Implements a by rethrowing the CorruptionException it receives, so the failure reaches the
 * caller.
 */
package r0

import androidx.datastore.core.CorruptionException

class a_2<T>(
) : q0.a_2<T> {

    override suspend fun a(ex: CorruptionException): T {
        throw ex
    }
}
