/*
 * Runs a block at most once, with handle, consume and runOnce sharing one consumed flag.
 */
package app.lifecycle2

class OnceAction {

    private var consumed: Boolean = false

    fun handle(block: () -> Unit) = runOnce(block)

    fun consume(block: () -> Unit) = runOnce(block)

    fun runOnce(block: () -> Unit) {
        if(consumed.not()) {
            block()
            // The flag is set after the block, so a block that throws can run again.
            consumed = true
        }
    }
}
