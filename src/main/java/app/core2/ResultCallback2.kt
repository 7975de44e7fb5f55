/*
 * Single-method callback interface that hands one result of type T to its implementer.
 */
package app.core2

interface ResultCallback2<T> {
    fun onResult(result: T)
}
