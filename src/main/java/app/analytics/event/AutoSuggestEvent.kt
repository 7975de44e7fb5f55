/*
 * Records a click on an autosuggest entry, storing the chosen target and the partial term typed so
 * far as event parameters; equality and hashing use both values.
 */
package app.analytics.event

import analytics.EventType
import analytics2.AnalyticsKey

class AutoSuggestEvent(
    private val target: String,
    private val partialSearchTerm: String,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_AUTOSUGGEST_SEARCH_CLICK,
    AnalyticsKey.EVENT_TARGET.`as`(target),
    AnalyticsKey.PARTIAL_SEARCH_TERM.`as`(partialSearchTerm),
) {

    override fun equals(other: Any?): Boolean {
        if (other !is AutoSuggestEvent) return false
        if (target != other.target) return false
        if (partialSearchTerm != other.partialSearchTerm) return false
        return true
    }

    override fun hashCode(): Int {
        // Two-field hash: the target's hash times 31, plus the partial term's hash.
        return target.hashCode() * 31 + partialSearchTerm.hashCode()
    }

    override fun toString() =
        "AutoSuggestEvent(target=$target, partialSearchTerm=$partialSearchTerm)"
}
