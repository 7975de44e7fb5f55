/*
 * A QueueElement queue type whose Forwarder hands peek, add and size straight to another queue and
 * returns that queue's results unchanged.
 */
package app.queue

interface DelegatingElementQueue : ElementQueue<QueueElement> {

    class Forwarder(private val delegate: ElementQueue<QueueElement>) : DelegatingElementQueue {

        override fun peek(limit: Int): List<QueueElement> =
            delegate.peek(limit)

        override fun add(element: QueueElement): Boolean =
            delegate.add(element)

        override fun size(): Int =
            delegate.size()

    }

}
