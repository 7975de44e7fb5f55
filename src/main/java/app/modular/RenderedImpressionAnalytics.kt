/*
 * Inventory providers and third-party tracking URLs gathered from a page's blocks.
 */
package app.modular

import analytics.InventoryProvider

data class RenderedImpressionAnalytics(
    val inventoryList: ArrayList<InventoryProvider> = arrayListOf(),
    val trackingUrls: ArrayList<String> = arrayListOf())
