/*
 * Base analytics event: each instance gets its own params list, filled from the varargs before
 * subclass init blocks add entries.
 */
package app.analytics.event

import analytics.EventType
import analytics2.AttributeList
import analytics2.KeyedValue

abstract class TrackingEvent(
    val trackingEvent: EventType,
    vararg paramsVarargs: KeyedValue<*>
) {
    val params = AttributeList.create()

    init {
        params.putAll(*paramsVarargs)
    }

    override fun toString(): String = super.toString()
}
