package sequence

import java.util.NoSuchElementException

/**
 * Yields the elements of [sequence] for as long as [predicate] holds and ends at the first
 * element that fails it.
 */
class FilteringSequence<T>(private val sequence: Sequence<T>, private val predicate: T.() -> Boolean) :
    Sequence<T> {
    /**
     * Each iterator() call gets its own source iterator and state, so the sequence can be walked
     * again if the source allows it.
     */
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private var nextItem: T? = null
            private val iterator: Iterator<T> = sequence.iterator()

            // -1 for unknown, 0 for done, 1 for an item ready in nextItem
            private var nextState: Int = -1

            /**
             * Pulls at most one element. A missing or failing element sets state 0, and nothing
             * resets it, so the source is never read past the first failure.
             */
            private fun calcNext() {
                if (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.predicate()) {
                        nextState = 1
                        nextItem = item
                        return
                    }
                }
                nextState = 0
            }

            override fun hasNext(): Boolean {
                if (nextState == -1) {
                    calcNext()
                }
                return nextState == 1
            }

            override fun next(): T {
                if (nextState == -1) {
                    calcNext()
                }
                if (nextState == 0) {
                    throw NoSuchElementException()
                }

                // The cast is sound even for a nullable T, because state 1 means the slot was
                // filled.
                @Suppress("UNCHECKED_CAST")
                val result = nextItem as T
                nextItem = null
                // State -1 makes the next hasNext() or next() call pull a new element.
                nextState = -1
                return result
            }
        }
    }
}
