/*
 * Exposes an enabled flag whose getter returns true on every read.
 */
package app.geo

class AlwaysEnabled {
    val isEnabled: Boolean get() = true

}
