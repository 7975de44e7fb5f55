/*
 * Builds an Inventory from a uuid, a type and a set of optional fields the first time inventory is
 * read, then returns that same object on every later read.
 */
package analytics

import com.calvavik.overlord.event.shared.master.Inventory

/**
 * Proxy class for [Inventory] that defers creation of the inventory object
 * until it is first requested.
 */
open class LazyInventory(
    private val uuid: String,
    private var type: String
) : InventoryProvider {
    private var inventoryName: String? = null
    private var outRedirectUrl: String? = null
    private var proximity: Double? = null
    private var proximityUnit: String? = null
    private var position: Long? = null
    private var lateralPosition: Long? = null
    private var adUnitUuid: String? = null
    private var deepLinkUrlScheme: String? = null
    private var commentsCount: Long? = null

    /**
     * The lazy delegate builds only once, so a change to type or any field after the first read
     * never reaches the built object.
     */
    override val inventory: Inventory by lazy {
        createBuilder().create()
    }

    /**
     * Each held value is copied into a fresh builder, null ones included.
     */
    private fun createBuilder(): Inventory.Builder {
        return Inventory.Builder()
            .inventoryUuid(uuid)
            .inventoryType(type)
            .commentsCount(commentsCount)
            .outRedirectUrl(outRedirectUrl)
            .adUnitUuid(adUnitUuid)
            .deepLinkUrlScheme(deepLinkUrlScheme)
            .inventoryName(inventoryName)
            .proximity(proximity)
            .proximityUnit(proximityUnit)
            .position(position)
            .lateralPosition(lateralPosition)
    }
}
