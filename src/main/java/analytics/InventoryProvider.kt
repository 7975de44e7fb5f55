/*
 * Exposes one Inventory value for code that attaches inventory data.
 */
package analytics

import com.calvavik.overlord.event.shared.master.Inventory

interface InventoryProvider {
    val inventory: Inventory
}
