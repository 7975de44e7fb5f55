/*
 * Supplies the QueueElement queue settings from the build config wrapper; the caps and the file
 * name are getters, so each read goes back to the wrapper.
 */
package app.queue

import f6.BuildConfigWrapper

internal open class BuildQueueConfig(private val buildConfigWrapper: BuildConfigWrapper) : ElementQueueConfig<QueueElement> {

    override val maxEntries: Int get() = buildConfigWrapper.csmQueueMaxEntries

    override val elementClass: Class<QueueElement> = QueueElement::class.java

    override val maxBytes: Int get() = buildConfigWrapper.csmQueueMaxBytes

    override val filename: String get() = buildConfigWrapper.csmQueueFilename

}
