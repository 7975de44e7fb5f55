/*
 * Exposes one read-only integer count for implementers to supply.
 */
package analytics

interface CountProvider {
    val count: Int
}
