/*
 * Base for the offer call-to-action view models: each subclass supplies ctaState for the button,
 * and this class records offer clicks through the private analytics provider.
 */
package app.injection.viewmodels

import analytics.InventoryProvider
import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.analytics.event.ClickPageEvent2
import com.fenrevio.eltetra.model.RedemptionChannel
import com.calvavik.overlord.event.shared.master.Inventory

abstract class OfferCtaViewModel(
    private val rmnAnalytics: PageInfoProvider
) : ViewModel() {
    abstract val ctaState: LiveData<OfferCtaUiModel>

    /**
     * Sends a click with target "offer cta"; the inventory getter builds a new Inventory on each
     * read, carrying the offer id, the channel string and the type "offer".
     */
    fun trackCtaClick(offerId: String, channel: RedemptionChannel) {
        rmnAnalytics.track(
            ClickPageEvent2(
                target = "offer cta",
                inventory = object : InventoryProvider {
                    override val inventory: Inventory
                        get() = Inventory.Builder()
                            .inventoryUuid(offerId)
                            .redemptionChannel(channel.toChannelString())
                            .inventoryType("offer")
                            .create()
                }
            )
        )
    }

    /**
     * hasCta decides whether the button is shown, and ctaText holds a string resource id for its
     * label.
     */
    data class OfferCtaUiModel(
        val hasCta: Boolean,
        val ctaText: Int
    )
}
