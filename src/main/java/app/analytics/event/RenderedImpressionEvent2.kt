/*
 * Records rendered inventory items as one list parameter; without overrides it keeps identity
 * equality and the default toString.
 */
package app.analytics.event

import analytics.EventType
import analytics.InventoryProvider
import analytics2.AnalyticsKey

class RenderedImpressionEvent2(
    inventoryList: List<InventoryProvider>,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_RENDERED_IMPRESSION,
    AnalyticsKey.INVENTORY_LITE_LIST.`as`(inventoryList),
)
