/*
 * Queue settings: caps on entries and bytes, the element class and the file name.
 */
package app.queue

interface ElementQueueConfig<T> {

    val maxEntries: Int

    val elementClass: Class<T>

    val maxBytes: Int

    val filename: String

}
