/*
 * Records a page click with its target and, when given, one inventory item; equality, hashing and
 * toString cover both.
 */
package app.analytics.event

import analytics.EventType
import analytics.InventoryProvider
import analytics2.AnalyticsKey

class ClickPageEvent2(
    private val target: String,
    private val inventory: InventoryProvider? = null,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_CLICK_PAGE,
    AnalyticsKey.EVENT_TARGET.`as`(target),
) {

    init {
        // Only a non-null inventory adds an inventory-item entry, so the default null leaves
        // params with the target alone.
        this.inventory?.let { params.putAll(AnalyticsKey.INVENTORY_LITE_ITEM.`as`(it)) }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ClickPageEvent2) return false
        if (target != other.target) return false
        if (inventory != other.inventory) return false
        return true
    }

    override fun hashCode(): Int {
        return (target.hashCode() * 31) + (inventory?.hashCode() ?: 0)
    }

    override fun toString() =
        "ClickPage(target=$target, inventory=$inventory)"
}
