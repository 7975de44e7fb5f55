/*
 * Records a prompt being shown, storing its name and, when supplied, an inventory item; equality,
 * hashing and toString use both.
 */
package app.analytics.event

import analytics.EventType
import analytics.InventoryProvider
import analytics2.AnalyticsKey

class ViewPromptEvent2(
    private var promptName: String,
    private var inventory: InventoryProvider? = null,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_VIEW_PROMPT,
    AnalyticsKey.PROMPT_NAME.`as`(promptName),
) {

    init {
        // A null inventory, the default, adds nothing, so params then hold only the prompt name.
        inventory?.let { params.putAll(AnalyticsKey.INVENTORY_LITE_ITEM.`as`(it)) }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ViewPromptEvent2) return false
        if (promptName != other.promptName) return false
        if (inventory != other.inventory) return false
        return true
    }

    override fun hashCode(): Int {
        // A null inventory counts as 0 in the hash.
        return promptName.hashCode() * 31 + (inventory?.hashCode() ?: 0)
    }

    override fun toString() = "ViewPrompt(promptName=$promptName, inventory=$inventory)"
}
