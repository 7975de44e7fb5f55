/*
 * Contract for a queue that reports its size, accepts elements and previews up to a limit.
 */
package app.queue

interface ElementQueue<T> {

    fun size(): Int

    fun add(element: T): Boolean

    fun peek(limit: Int): List<T>

}
