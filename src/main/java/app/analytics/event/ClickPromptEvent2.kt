/*
 * Records a click on a named prompt, storing target and prompt name, plus an inventory item when
 * one is passed.
 */
package app.analytics.event

import analytics.EventType
import analytics.InventoryProvider
import analytics2.AnalyticsKey

class ClickPromptEvent2(
    private val target: String,
    private val promptName: String,
    private val inventory: InventoryProvider? = null,
) : TrackingEvent(
    trackingEvent = EventType.EVENT_CLICK_PROMPT,
    AnalyticsKey.EVENT_TARGET.`as`(target),
    AnalyticsKey.PROMPT_NAME.`as`(promptName),
) {

    init {
        // Skipped when inventory is null, which is the default.
        inventory?.let { params.putAll(AnalyticsKey.INVENTORY_LITE_ITEM.`as`(it)) }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ClickPromptEvent2) return false
        if (target != other.target) return false
        if (promptName != other.promptName) return false
        if (inventory != other.inventory) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the three fields as ((target * 31 + promptName) * 31) + inventory, with a null
        // inventory counting as 0; any change to equals needs a matching change here.
        return ((target.hashCode() * 31 + promptName.hashCode()) * 31) + (inventory?.hashCode()
            ?: 0)
    }

    override fun toString() =
        "ClickPrompt(target=$target, promptName=$promptName, inventory=$inventory)"
}
