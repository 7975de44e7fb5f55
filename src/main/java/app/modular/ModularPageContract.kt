/*
 * Holds a page's loaded results and turns its list of blocks into impression analytics.
 * computeVerticalStartPositions must first run on the same block list, because buildInventory
 * looks up each block's start row by its position in the list. buildInventory passes each block
 * and its start row to buildBlock. buildBlock maps each recognized item to an inventory provider
 * and collects third-party render tracking URLs, and buildInventory merges all of these into one
 * RenderedImpressionAnalytics. Implementers supply the page-view and impression tracking hooks.
 */
package app.modular

import analytics.InventoryProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import app.asyncresource.AsyncResource
import app.geo.dfpInventoryProvider
import app.geo.recommendedAdInventoryProvider
import app.geo.recommendedEditorialInventoryProvider
import app.geo.recommendedMerchantCollapsedInventoryProvider
import app.geo.recommendedMerchantInventoryProvider
import app.geo.recommendedMerchantOfferInventoryProvider
import app.geo.recommendedOfferInventoryProvider
import app.pagestate.BlockCache
import app.response2.PageResponse
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.CollapsibleOfferCollection
import com.fenrevio.eltetra.model.EditorialCollection
import com.fenrevio.eltetra.model.MerchantCollapsedOfferPreview
import com.fenrevio.eltetra.model.MerchantCollection
import com.fenrevio.eltetra.model.MerchantOfferPreview
import com.fenrevio.eltetra.model.EvvaRia
import com.fenrevio.eltetra.model.OfferAdPreview
import com.fenrevio.eltetra.model.OfferCollection
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.SpotlightOffer
import com.calvavik.overlord.event.shared.master.Inventory

interface ModularPageContract<R : PageResponse> : ViewModelStoreOwner {
  /**
   * One entry per block: the flattened row where that block starts. computeVerticalStartPositions
   * clears this list and then refills it.
   */
  val verticalStartPositions: ArrayList<Int>
  /**
   * By default this is the same list object as verticalStartPositions, so writes through either
   * name are seen by both unless an implementer overrides it.
   */
  val evvaRiaVerticalStartPos: ArrayList<Int> get() = verticalStartPositions
  val pageState: BlockCache
  val results: MutableLiveData<AsyncResource<R, String>>

  fun observeResults(): MutableLiveData<AsyncResource<R, String>> {
    return results
  }

  fun trackPageView()
  fun trackRenderedImpressions()

  /**
   * Each block takes one row, except a vertical OfferCollection or CollapsibleOfferCollection,
   * which takes one row per content item. Example: blocks [ad, vertical offers with 3 items,
   * editorial] give starts [0, 1, 4].
   */
  fun computeVerticalStartPositions(items: List<EvvaRia>) {
    var index = 0
    evvaRiaVerticalStartPos.clear()
    for (item in items) {
      evvaRiaVerticalStartPos.add(index)
      var inc = 1
      if (item is OfferCollection && item.isVertical) {
        // An empty vertical collection adds 1 + (0 - 1) = 0, so the next block starts on the same
        // row.
        inc += (item as OfferCollection).contents.size - 1
      }

      if (item is CollapsibleOfferCollection && item.isVertical) {
        inc += (item as CollapsibleOfferCollection).contents.size - 1
      }

      index += inc
    }
  }

  fun buildInventory(modularBlocks: List<EvvaRia>): RenderedImpressionAnalytics {
    val list = ArrayList<InventoryProvider>()
    val trackingUrls = ArrayList<String>()
    for ((index, block) in modularBlocks.withIndex()) {
      // Requires computeVerticalStartPositions to have run on this same list; if the position list
      // has fewer entries than there are blocks, this index throws IndexOutOfBoundsException.
      val inventoryStartIndex = evvaRiaVerticalStartPos[index]
      val inventory = buildBlock(block, inventoryStartIndex)
      list.addAll(inventory.inventoryList)
      trackingUrls.addAll(inventory.trackingUrls)
    }
    return RenderedImpressionAnalytics(list, trackingUrls)
  }

  /**
   * Block types not tested below, and collection items of other types, add nothing to the result.
   */
  fun buildBlock(evvaRia: EvvaRia, verticalStartPosition: Int): RenderedImpressionAnalytics {
    val list = ArrayList<InventoryProvider>()
    val trackingUrls = ArrayList<String>()
    if (evvaRia is OfferCollection) {
      for ((index, content) in evvaRia.contents.withIndex()) {
        // Vertical collections give each item its own row (start + index) and a null position.
        // Horizontal ones keep every item on the start row and pass the index as the position.
        // Example: start 4, index 2 gives row 6 when vertical, or row 4 with position 2 when
        // horizontal.
        val realIndex: Int = if (evvaRia.isVertical) index + verticalStartPosition else verticalStartPosition
        val position: Int? = if (evvaRia.isVertical) null else index
        if (content is OfferPreview) {
          list.add(recommendedOfferInventoryProvider(content, evvaRia.title, realIndex, position))
          content.thirdPartyRenderTrackingUrl?.let { trackingUrls.add(it) }
        } else if (content is OfferAdPreview) {
          list.add(recommendedAdInventoryProvider(content, evvaRia.title, realIndex, position))
          content.thirdPartyRenderTrackingUrl?.let { trackingUrls.add(it) }
        }
      }
    } else if (evvaRia is EditorialCollection) {
      for ((index, content) in evvaRia.contents.withIndex()) {
        // Editorial and merchant collections use the block's start row with the item index as
        // position whatever their orientation, and add no tracking URLs.
        list.add(recommendedEditorialInventoryProvider(content, evvaRia.title, verticalStartPosition, index))
      }
    } else if (evvaRia is MerchantCollection) {
      for ((index, card) in evvaRia.contents.withIndex()) {
        list.add(recommendedMerchantInventoryProvider(card, evvaRia.title, verticalStartPosition, index))
      }
    } else if (evvaRia is CollapsibleOfferCollection) {
      for ((index, content) in evvaRia.contents.withIndex()) {
        val realIndex: Int = if (evvaRia.isVertical) index + verticalStartPosition else verticalStartPosition
        val position: Int? = if (evvaRia.isVertical) null else index
        if (content is MerchantOfferPreview) {
          list.add(recommendedMerchantOfferInventoryProvider(content, evvaRia.title, realIndex, position))
          content.thirdPartyRenderTrackingUrl?.let { trackingUrls.add(it) }
        } else if (content is MerchantCollapsedOfferPreview) {
          // Collapsed merchant previews add an inventory entry but no tracking URL.
          list.add(recommendedMerchantCollapsedInventoryProvider(content, evvaRia.title, realIndex, position))
        }
      }
    } else if (evvaRia is AdPreview) {
      // Ads and spotlight offers are single items: they use the start row and a null position.
      list.add(dfpInventoryProvider(evvaRia, verticalStartPosition, null) { Inventory.Builder() })
      evvaRia.thirdPartyRenderTrackingUrl?.let { trackingUrls.add(it) }
    } else if (evvaRia is SpotlightOffer) {
      list.add(recommendedOfferInventoryProvider(evvaRia.offer, evvaRia.title, verticalStartPosition, null))
      evvaRia.offer.thirdPartyRenderTrackingUrl?.let { trackingUrls.add(it) }
    }
    return RenderedImpressionAnalytics(list, trackingUrls)
  }
}
