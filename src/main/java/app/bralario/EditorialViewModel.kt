/*
 * Sends click and impression analytics for an editorial preview, with inventory built by
 * editorialInventoryProvider from the position, the row total and a builder thunk supplied by the
 * caller. Each call sends exactly one event, with no type checks or null guards.
 */
package app.bralario

import androidx.lifecycle.ViewModel

import analytics.PageInfoProvider

import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.functions.ThunkParameter
import app.geo.editorialInventoryProvider

import com.fenrevio.eltetra.model.EditorialPreview
import com.calvavik.overlord.event.shared.master.Inventory

internal class EditorialViewModel(private val rmnAnalytics: PageInfoProvider): ViewModel() {

    fun trackClick(editorialPreview: EditorialPreview,
                   position: Int?,
                   totalRows: Int?,
                   @ThunkParameter inventoryBuilderProvider: () -> Inventory.Builder) {
        // Only editorial type is supported currently
        val type = "editorial"
        // Every click is labelled "editorial"; the builder thunk is forwarded as given.
        rmnAnalytics.onEvent(
                ClickPageEvent2(type,
                        editorialInventoryProvider(editorialPreview, position, totalRows, inventoryBuilderProvider)))
    }

    fun trackImpression(editorialPreview: EditorialPreview,
                        position: Int?,
                        totalRows: Int?,
                        @ThunkParameter inventoryBuilderProvider: () -> Inventory.Builder) {
        rmnAnalytics.onEvent(
                ViewableImpressionEvent2(
                        editorialInventoryProvider(editorialPreview, position, totalRows, inventoryBuilderProvider)))
    }
}
