/*
 * Loads one ad preview for a spotlight placement and exposes it as a UI model with colors already
 * resolved. loadAdPlacement builds a query from the active location's coordinates and the current
 * time, fetches in the background, and keeps only the first result. On failure it logs an event,
 * but it still records the render tracking URL, fires it and posts the result, which is null when
 * nothing arrived. Views and clicks are reported separately by trackOfferView and trackOfferClick.
 * A click also hits the ad's third-party click URL when one is present.
 */
package ads

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ColorResources
import app.dalsavio.AdPreviewFetcher
import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.asyncresource.AsyncStatus
import app.geo.dfpInventoryProvider
import app.location.LocationRepository
import app.tracking.ThirdPartyTrackingClient
import analytics.PageInfoProvider
import com.fenrevio.eltetra.model.AdPlacementLocation
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.ElteTraQueryContext
import com.calvavik.overlord.event.shared.master.Inventory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import amplitude.AmplitudeEventLogger

/**
 * ViewModel that deals with ad placement data and event tracking for a spotlight
 */
class DalsaVioViewModel(
    application: Application,
    private val dalsaVioRepository: AdPreviewFetcher,
    private val locationRepository: LocationRepository,
    private val rmnAnalytics: PageInfoProvider,
    private val thirdPartyTrackingClient: ThirdPartyTrackingClient,
    private val amplitudeEventLogger: AmplitudeEventLogger

) : AndroidViewModel(application) {
    /**
     * Colors are packed ARGB ints, taken either from the merchant's color string or from app color
     * resources.
     */
    data class AdPlacementUiModel(
        val adPreview: AdPreview,
        val cardBackgroundColor: Int,
        val textColor: Int,
        val imageBackgroundTint: Int,
        val imageAlpha: Float,
    )

    /**
     * A posted null means there is no ad to show, either because the fetch failed or because it
     * returned no result.
     */
    private val mutableAdPlacement = MutableLiveData<AdPlacementUiModel?>()

    /**
     * Replaced on every load, so fireRenderTracking always uses the most recently loaded ad's URL.
     */
    private var renderedImpression = RenderedImpressionAnalytics()
    val adPlacement: LiveData<AdPlacementUiModel?> = mutableAdPlacement

    /**
     * Loads the ad content for a specific [AdPlacementLocation]
     */
    fun loadAdPlacement(placementLocation: AdPlacementLocation) = viewModelScope.launch(Dispatchers.Default) {
        // The double goes through toString before toBigDecimal, so 40.5 becomes exactly 40.5
        // rather than the binary expansion of the double. With no active location, both
        // coordinates are null.
        val activeLocation = locationRepository.activeLocation.value
        val latitude = activeLocation?.latitude?.toString()?.toBigDecimal()
        val longitude = activeLocation?.longitude?.toString()?.toBigDecimal()

        val queryContext = ElteTraQueryContext(
            latitude = latitude,
            longitude = longitude,
            localTimestamp = DateTime.now()
        )
        val adPlacementResource = dalsaVioRepository.fetchAds(queryContext, placementLocation)
        val adPlacement = adPlacementResource.result?.firstOrNull()

        // A failure is only logged here; the steps below still run with a null ad, so no render
        // URL is fired and null is posted.
        if (adPlacementResource.status == AsyncStatus.FAILURE) {
            logFetchError(placementLocation)
        }

        // Must precede fireRenderTracking so the tracking call uses this load's URL rather than
        // the previous one.
        setRenderedImpression(adPlacement)
        fireRenderTracking()

        // postValue is used because this coroutine runs on Dispatchers.Default rather than the
        // main thread.
        mutableAdPlacement.postValue(getUiModel(adPlacement))
    }

    fun trackOfferClick(adPlacement: AdPreview, position: Int? = null) {
        rmnAnalytics.logEvent(
            ClickPageEvent2(
                "offer cell",
                adPlacement.dfpInventoryProvider(null, null, createInventoryBuilder(position))
            )
        )
        adPlacement.thirdPartyClickTrackingUrl?.let { url ->
            thirdPartyTrackingClient.track(viewModelScope, url)
        }
    }

    /**
     * Calling this again fires the same URL again; nothing here records that it was already sent.
     */
    fun fireRenderTracking() {
        renderedImpression.trackingUrl?.let { url ->
            thirdPartyTrackingClient.track(viewModelScope, url)
        }
    }

    fun trackOfferView(adPlacement: AdPreview, position: Int? = null) {
        rmnAnalytics.logEvent(
            ViewableImpressionEvent2(
                adPlacement.dfpInventoryProvider(null, null, createInventoryBuilder(position))
            )
        )
    }

    private fun logFetchError(adPlacementLocation: AdPlacementLocation) {
        amplitudeEventLogger.logEvent("spotlight_ad_content_fetch_error", mapOf(
            "placement" to adPlacementLocation.name
        ))
    }

    private fun setRenderedImpression(adPlacement: AdPreview?) {
        this.renderedImpression = RenderedImpressionAnalytics(
            trackingUrl = adPlacement?.thirdPartyRenderTrackingUrl
        )
    }

    /**
     * The expression body is a lambda, so the caller receives a function that makes a fresh
     * builder each time it is invoked; a null position stays null.
     */
    private fun createInventoryBuilder(position: Int?) = {
        Inventory.Builder()
            .position(position?.toLong())
    }

    private fun getColor(resource: Int) = getApplication<Application>().getColor(resource)

    /**
     * For example, "#FF0000" gives red card and image backgrounds with alpha 0.2. "#FFFFFF" gives
     * white with alpha 1. A null color gives a white card, a gray image background and alpha 1.
     * Text is white only when merchantHasLightBgColor is exactly false. A color string that
     * Color.parseColor cannot read makes it throw.
     */
    fun getUiModel(adPlacement: AdPreview?): AdPlacementUiModel? {
        if (adPlacement == null) return null

        val offercellBgColor =
            adPlacement.merchantBgColor?.let { Color.parseColor(it) } ?: getColor(ColorResources.WHITE)
        val titleColor =
            getColor(if (adPlacement.merchantHasLightBgColor == false) ColorResources.WHITE else ColorResources.BLACK)
        val imageBg = adPlacement.merchantBgColor?.let { Color.parseColor(it) } ?: getColor(ColorResources.GRAY)
        val imageBgAlpha = if (adPlacement.merchantBgColor !== null && Color.parseColor(adPlacement.merchantBgColor) != Color.WHITE) 0.2f else 1f

        return AdPlacementUiModel(
            adPreview = adPlacement,
            cardBackgroundColor = offercellBgColor,
            textColor = titleColor,
            imageBackgroundTint = imageBg,
            imageAlpha = imageBgAlpha,
        )
    }

    /**
     * The URL defaults to null, and a null URL makes fireRenderTracking do nothing.
     */
    data class RenderedImpressionAnalytics(
        val trackingUrl: String? = null
    )
}
