/*
 * Wraps a value that consume or handle delivers at most once, while consumeAlways delivers it
 * every time and still marks it consumed.
 */
package app.lifecycle2

class OnceValue<out T>(private val value: T) {

    var isConsumed: Boolean = false
        private set

    fun consume(block: (T) -> Unit) {
        if(isConsumed.not()) {
            block(value)
            isConsumed = true
        }
    }

    fun handle(block: (T) -> Unit) = consume(block)

    fun consumeAlways(block: (T) -> Unit) {
        block(value)
        isConsumed = true
    }
}
