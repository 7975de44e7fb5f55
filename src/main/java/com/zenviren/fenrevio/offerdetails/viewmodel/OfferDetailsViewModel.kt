/*
 * Loads one offer's details and turns the response into an OfferDetailsUiModel. The result is
 * published through a LiveData of AsyncResource. loadOffer first sets a loading state on the
 * calling thread. It then either uses a response the caller already has or fetches one on the IO
 * dispatcher. publishOffer posts either a failure, which is also logged to Amplitude, or a success
 * built from the first redemption and the sorted redemption list. The remaining methods send click
 * and page analytics, start an in-store outclick, record recently viewed merchants in the
 * background, and build the affiliate disclaimer from Remote Config strings.
 */
package com.zenviren.fenrevio.offerdetails.viewmodel

import android.net.Uri
import android.os.Parcelable
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.InventoryProvider
import analytics.PageInfoProvider
import api.types.OfferRestriction
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.core.CoroutineDispatchers
import app.database.di.RecentlyViewedMerchantRepository
import app.di.clients.ApptentiveTracker
import app.geo.DateUtils
import app.injection.viewmodels.AffiliateDisclaimer
import app.offer.anyMatching
import app.offer.firstMatching
import app.offer.hasMultipleRedemptions
import app.offer.isInStorePrintable
import app.offer.isOnlineCode
import app.offer.isOnlineSale
import app.storage.OutclickController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.eltetra.model.ButtonNetworkType
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.OfferRedemption
import com.fenrevio.eltetra.model.OfferRedemptionNavigation
import com.fenrevio.eltetra.model.PrintableRedemption
import com.fenrevio.eltetra.model.RebateRedemption
import com.fenrevio.eltetra.model.RedemptionChannel
import com.fenrevio.eltetra.response.OfferDetailsResponse
import com.calvavik.overlord.event.shared.master.Inventory
import com.usebutton.sdk.Button
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import offers.OffersRepository
import amplitude.AmplitudeEventLogger
import kotlin.reflect.KClass

class OfferDetailsViewModel(
    private val offersRepository: OffersRepository,
    private val outclickController: OutclickController,
    private val rmnAnalytics: PageInfoProvider,
    private val apptentiveTracker: ApptentiveTracker,
    private val coroutinesDispatcherProvider: CoroutineDispatchers,
    private val recentlyViewedMerchantRepository: RecentlyViewedMerchantRepository,
    private val remoteConfig: FirebaseRemoteConfig,
    private val amplitudeEventLogger: AmplitudeEventLogger
) : ViewModel() {

    /**
     * Loading is written here with value on the main thread, but results are written with
     * postValue, because publishOffer may run on an IO thread.
     */
    private val offerState = MutableLiveData<AsyncResource<OfferDetailsUiModel, String>>()

    fun loadOffer(
        offerId: String,
        returnedFromOutclick: Boolean = false,
        offerDetailsData: OfferDetailsResponse? = null
    ) {

        // Because value is assigned directly, loadOffer must be called on the main thread, and
        // observers always see loading before any result.
        offerState.value = AsyncResource.loading()

        // A response the caller passes in skips the network fetch, but its result is still
        // delivered through postValue, so it arrives after the loading state.
        if (offerDetailsData != null) {
            publishOffer(offerDetailsData, offerState, offerId, returnedFromOutclick)
        } else {
            viewModelScope.launch(coroutinesDispatcherProvider.io) {
                // A null response is treated as a fetch failure in publishOffer.
                val offer = offersRepository.getOfferDetails(offerId)
                publishOffer(offer, offerState, offerId, returnedFromOutclick)
            }
        }
    }

    private fun logContentFetchError(offerUuid: String) {
        amplitudeEventLogger.logEvent("saving_details_content_fetch_error", mapOf("offer uuid" to offerUuid))
    }

    // Multiple redemptions are ordered by channel, descending, unless outclicks are removed and the second one is an online sale
    private fun filterRedemptions(response: OfferDetailsResponse): List<OfferRedemption> {
        val hasMultipleRedemptions = hasMultipleRedemptions(response.redemptions)
        // Given multiple redemptions, order is kept only when removesOutclicks is true and the
        // second redemption is an online sale. Short-circuiting means the cast of index 1 runs
        // only in that removesOutclicks case.
        val shouldSortRedemptions = hasMultipleRedemptions && !response.removesOutclicks ||
                (hasMultipleRedemptions && !isOnlineSale(response.redemptions[1] as OfferRedemptionNavigation))

        return if (shouldSortRedemptions)
            response.redemptions.sortedByDescending { it.channel }
        else
            response.redemptions
    }

    /**
     * A missing date never counts as expired, and a date later today gives 0 days, so it is not
     * yet expired. Yesterday gives -1, which counts as expired.
     */
    private fun isExpired(expirationDate: Long?): Boolean =
        expirationDate != null && DateUtils.daysFromToday(expirationDate) < 0

    private fun publishOffer(
        result: OfferDetailsResponse?,
        offerState: MutableLiveData<AsyncResource<OfferDetailsUiModel, String>>,
        offerId: String,
        returnedFromOutclick: Boolean
    ) {
        // A null response and a response without redemptions lead to the same logged event and the
        // same failure state.
        if (result == null) {
            logContentFetchError(offerId)
            offerState.postValue(AsyncResource(error = "Failed to load offer", status = AsyncStatus.FAILURE))
            return
        }
        with(result) {
            if (redemptions.isEmpty()) {
                logContentFetchError(offerId)
                offerState.postValue(AsyncResource(error = "Failed to load offer", status = AsyncStatus.FAILURE))
                return
            }
            // The expiration and the details text come from the first redemption in server order,
            // before filterRedemptions reorders the list.
            val expirationDate = redemptions[0].expirationDate
            val expiration =  expirationDate?.let { DateUtils.formatDate(it) }

            val offerUiModel = OfferDetailsUiModel(
                offerId = id,
                anchorText = anchorText,
                displayTitle = displayTitle,
                buttonAffiliateLink = resolveButtonAffiliateLink(buttonNetwork, offerAffiliateLink, storeAffiliateLink),
                details = redemptions[0].description,
                expiration = expiration,
                expired = isExpired(expirationDate?.millis),
                exclusions = exclusionsString,
                redemptions = filterRedemptions(this),
                restrictionsLink = findRestrictionsLink(this),
                removesOutclicks = removesOutclicks,
                returnedFromOutclick = returnedFromOutclick,
                merchantPreview = merchantPreview
            )

            offerState.postValue(AsyncResource.fromStatus(offerUiModel, AsyncStatus.SUCCESS))
        }
    }

    private fun resolveButtonAffiliateLink(
        buttonNetwork: String?,
        offerAffiliateLink: String?,
        storeAffiliateLink: String?
    ): String? {
        // Any string that is not an exact ButtonNetworkType constant name gives a null
        // network type.
        val buttonNetworkType = buttonNetwork?.let { name -> ButtonNetworkType.values().firstOrNull { it.name == name } }
        // A link is offered only for DIRECT networks, or for LITE networks when Button's purchase
        // path allows the browser. The offer link wins over the store link, and empty strings
        // count as absent. For example, DIRECT with offer "" and store "s" yields "s".
        return if (buttonNetworkType == ButtonNetworkType.DIRECT
            || (buttonNetworkType == ButtonNetworkType.LITE && Button.purchasePath().isBrowserEnabled)) {
            when {
                !offerAffiliateLink.isNullOrEmpty() -> {
                    offerAffiliateLink
                }
                !storeAffiliateLink.isNullOrEmpty() -> {
                    storeAffiliateLink
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
    }

    private fun findRestrictionsLink(response: OfferDetailsResponse): String? {

        // Only the first restriction is checked. When it is not NONE, the link comes from the
        // first RebateRedemption, and null is returned if there is none.
        if (response.restrictions.isNotEmpty() && response.restrictions[0] != OfferRestriction.NONE) {
            for (redemption in response.redemptions) {
                if (redemption is RebateRedemption) {
                    return redemption.restrictionsLink
                }
            }
        }
        return null
    }

    fun trackCashbackHelpClick() {
        rmnAnalytics.track(ClickPageEvent2("cashback help"))
    }

    fun trackShopMerchantClick() {
        rmnAnalytics.track(ClickPageEvent2("shop merchant"))
    }

    fun trackFaqClick() {
        rmnAnalytics.track(ClickPageEvent2("faq"))
    }

    /**
     * The outclick starts only when an in-store printable redemption exists and has a URL. The
     * analytics and Apptentive events below are sent on every click either way.
     */
    fun onOfferImageClicked(uiModel: OfferDetailsUiModel) {
        firstMatching(uiModel.redemptions) { isInStorePrintable(it) }?.let { redemptionNavigation ->
            redemptionNavigation.outclickUrl?.let { outclickUrl ->
                outclickController.startOutclick(viewModelScope, uiModel.offerId, outclickUrl, redemptionNavigation.channel)
            }
        }
        rmnAnalytics.track(ClickPageEvent2("offer image", object : InventoryProvider {
            // The getter builds a new Inventory each time it is read, always tagged with the
            // in-store channel rather than the redemption's own channel.
            override val inventory: Inventory get() {
                return Inventory.Builder()
                    .inventoryUuid(uiModel.offerId)
                    .redemptionChannel(RedemptionChannel.INSTORE.toChannelString())
                    .inventoryType("offer")
                    .create()
            }
        }))

        apptentiveTracker.trackEvent("outclick_offer")
    }

    fun trackMoreOffersClick() {
        rmnAnalytics.track(ClickPageEvent2("more offers"))
    }

    fun shareOffer(offerId: String) {
        rmnAnalytics.track(PageViewEvent("/offer/$offerId", "offer"))
    }

    fun addRecentlyViewedMerchant(
        uuid: String,
        title: String,
        logoUrl: String,
        merchantUrl: String?
    ) {
        // The insert runs in the background on viewModelScope, so it is cancelled if the view
        // model is cleared, and callers get no completion signal.
        viewModelScope.launch(coroutinesDispatcherProvider.io) {
            recentlyViewedMerchantRepository.addMerchant(uuid, title, logoUrl, merchantUrl)
        }
    }

    fun getAffiliateDisclaimer(): AffiliateDisclaimer {
        val disclaimerText = remoteConfig.getString("disclaimer_text")
        val linkText = remoteConfig.getString("link_text")
        val termsLink = remoteConfig.getString("terms_link")

        // The link text is appended after one space. The link span therefore runs from
        // disclaimerText.length + 1 to the end. For example, a disclaimer of 11 characters and a
        // link text of 10 give a 22-character string with indices (12, 22).
        val spannableString = SpannableString("$disclaimerText $linkText")

        return AffiliateDisclaimer(
            text = spannableString,
            linkIndices = Pair(disclaimerText.length + 1, spannableString.length),
            linkUrl = Uri.parse(termsLink)
        )
    }

    /**
     * Callers get a read-only view of the state, so only this view model can publish into it.
     */
    fun getOfferState(): LiveData<AsyncResource<OfferDetailsUiModel, String>> = offerState

    @Parcelize
    data class OfferDetailsUiModel(
        val offerId: String,
        val anchorText: String?,
        val displayTitle: String?,
        val buttonAffiliateLink: String?,
        val details: String,
        val expiration: String?,
        val expired: Boolean?,
        val exclusions: String?,
        val redemptions: List<OfferRedemption>,
        val restrictionsLink: String?,
        val removesOutclicks: Boolean,
        val returnedFromOutclick: Boolean,
        val merchantPreview: MerchantPreview
    ) : Parcelable {
        /**
         * True only when outclicks are removed and at least one redemption is an online sale.
         */
        fun hasOutclickNavigation(): Boolean =
            removesOutclicks && anyMatching(redemptions) {
                isOnlineSale(it)
            }

        /**
         * Requires an online-code redemption and either removed outclicks or a return from an
         * outclick.
         */
        fun hasPrintableOrNavigation() : Boolean =
            (removesOutclicks || returnedFromOutclick)  && anyMatching(redemptions) {
                isOnlineCode(it)
            }

        /**
         * Gives an empty string when there is no PrintableRedemption or its URL is null.
         */
        fun getPrintableUrl(): String =
                findRedemption(PrintableRedemption::class)?.printableUrl ?: ""

        inline fun <reified T: OfferRedemption> findRedemption(): T? = findRedemption(T::class)

        /**
         * Matching uses the exact runtime class, so a subclass of clazz does not match. The first
         * matching redemption in list order is returned.
         */
        fun <T: OfferRedemption> findRedemption(clazz: KClass<T>): T? =
            redemptions.find { it::class == clazz } as? T
    }
}
