/*
 * Copies the stored marketing campaign value into a tracking event's parameters under the campaign
 * uuid key.
 */
package analytics

import analytics2.AnalyticsKey
import app.analytics.event.TrackingEvent

class MarketingParameterApplier(
    private val marketingParameters: StringHolder
) {
    fun applyMarketingParameters(owenEvent: TrackingEvent) {
        val paramMap = owenEvent.params
        // When no campaign value is stored, the event's parameters are left unchanged.
        marketingParameters.value?.let {
            paramMap.putAll(AnalyticsKey.MARKETING_CAMPAIGN_UUID.`as`(it))
        }
    }
}
