/*
 * Clock that reads System.currentTimeMillis directly, shared as one object.
 */
package app.di.services

internal object SystemClock2: Clock {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
