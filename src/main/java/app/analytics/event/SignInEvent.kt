/*
 * Records a sign-in, always with the failure flag set to false and the sign-in type as the event
 * target; equality and hashing use only that type.
 */
package app.analytics.event

import analytics.EventType
import analytics2.AnalyticsKey

class SignInEvent(
    private val signInType: String,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_SIGNIN,
    AnalyticsKey.FAILURE_FLAG.`as`(false),
    AnalyticsKey.EVENT_TARGET.`as`(signInType),
) {

    override fun equals(other: Any?): Boolean {
        if (other !is SignInEvent) return false
        if (signInType != other.signInType) return false
        return true
    }

    override fun hashCode(): Int = signInType.hashCode()

    override fun toString() = "SignInEvent(signInType=$signInType)"
}
