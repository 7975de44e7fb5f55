/*
 * Records a viewable impression of one inventory item, which is the event's only parameter.
 */
package app.analytics.event

import analytics.EventType
import analytics.InventoryProvider
import analytics2.AnalyticsKey

class ViewableImpressionEvent2(
    private val inventory: InventoryProvider,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_IMPRESSION,
    AnalyticsKey.INVENTORY_LITE_ITEM.`as`(inventory),
) {

    override fun equals(other: Any?): Boolean {
        if (other !is ViewableImpressionEvent2) return false
        // Delegates to InventoryProvider's equals, so event equality follows however that type
        // defines it; hashCode likewise.
        if (inventory != other.inventory) return false
        return true
    }

    override fun hashCode(): Int = inventory.hashCode()

    override fun toString() =
        "ViewableImpression(inventory=$inventory)"
}
