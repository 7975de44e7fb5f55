/*
 * Contract for turning a typed tracking event into a resulting tracking event.
 */
package analytics2

import app.analytics.event.TrackingEvent

interface EventHandler<TEvent : TrackingEvent> {
    fun handle(event: TEvent): TrackingEvent
}
