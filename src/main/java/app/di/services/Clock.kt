/*
 * Supplies the current wall-clock time in milliseconds through a replaceable interface.
 */
package app.di.services

interface Clock {

    fun currentTimeMillis(): Long
}
