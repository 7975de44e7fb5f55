/*
 * Applies transformer lazily to each source element as it is read. flatMap instead hands sequence,
 * transformer and the iterator function to FlatteningSequence.
 */
package sequence

class TransformingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: T.() -> R
) : Sequence<R> {

    fun <E> flatMap(iterator: R.() -> Iterator<E>): Sequence<E> {
        return FlatteningSequence(sequence, transformer, iterator)
    }

    override fun iterator(): Iterator<R> {
        return object : Iterator<R> {
            override fun hasNext(): Boolean = iterator.hasNext()

            override fun next(): R = iterator.next().transformer()

            private val iterator: Iterator<T> = sequence.iterator()
        }
    }
}
