/*
 * Iterates an array read-only, from index 0 upward.
 */
package kotlin.jvm.internal

import java.util.Iterator
import java.util.NoSuchElementException

/**
 * An iterator over an array.
 */
internal class a_2<T>(array: Array<T>) : Iterator<T>, cj.a_2 {
    private val a: Array<T> = array
    private var b = 0

    override fun hasNext(): Boolean = b < a.size

    override fun next(): T {
        try {
            return a[b++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that a failed next leaves the position where it was, then
            // reports exhaustion.
            b--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
