/*
 * Turns home-screen actions into navigation events and analytics calls. Ad previews, deep-linked
 * offer ids and offer taps become LaunchOfferEvent or LaunchUrlEvent values, each wrapped in a new
 * OnceValue and exposed as read-only LiveData. For an offer, resolveDestination checks a fixed
 * sequence of rules, which use the offer's redemptions and the user's sign-in state, to pick where
 * it opens. Outclicks and screen and tab clicks are also reported to the outclick, Apptentive and
 * page-analytics collaborators.
 */
package home

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.PageInfoProvider
import app.analytics.event.ClickPageEvent2
import app.analytics.event.DeepLinkLaunchEvent2
import app.braze.BrazeBadgeIndicatorUseCase
import app.callbacks.AuthController
import app.di.clients.ApptentiveTracker
import app.lifecycle2.OnceValue
import app.offer.hasButtonNetwork
import app.offer.hasMultipleRedemptions
import app.offer.hasOverrideDisplayLink
import app.offer.isOnlineCashback
import app.offer.isPlainOnlineOutclick
import app.offer.isUnknownOrInStoreCashback
import app.storage.OutclickController
import advertising.AdInteractor
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.LinkAdPreview
import com.fenrevio.eltetra.model.OfferAdPreview
import com.fenrevio.eltetra.model.OfferNavigation
import com.fenrevio.eltetra.model.RedemptionChannel
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offers.OffersRepository
import user.UserController

class HomeActivityViewModel(
    private val offersRepository: OffersRepository,
    private val brazeBadgeIndicatorUseCase: BrazeBadgeIndicatorUseCase,
    private val outclickController: OutclickController,
    private val rmnAnalytics: PageInfoProvider,
    private val apptentiveTracker: ApptentiveTracker,
    private val userController: Lazy<UserController>,
    private val authController: Lazy<AuthController>,
    private val adInteractor: AdInteractor,
) : ViewModel() {

    /**
     * Backing field for launchUrlEvent; only postLaunchUrl writes it.
     */
    private val mutableLaunchUrlEvent = MutableLiveData<OnceValue<LaunchUrlEvent>>()

    private val mutableLaunchOfferEvent = MutableLiveData<OnceValue<LaunchOfferEvent>>()

    enum class OfferDestination {
        NATIVE,
        EMBEDDED_BROWSER,
        INTERNAL_BROWSER,
        SIGN_IN,
    }

    data class LaunchUrlEvent(
        val uri: Uri,
        private val useCustomTabs: Boolean,
        val allowExternal: Boolean,
    )

    data class LaunchOfferEvent(
        val offerNavigation: OfferNavigation,
        val isDeeplink: Boolean,
    )

    val launchUrlEvent = mutableLaunchUrlEvent as LiveData<OnceValue<LaunchUrlEvent>>
    val launchOfferEvent = mutableLaunchOfferEvent as LiveData<OnceValue<LaunchOfferEvent>>

    /**
     * Offer previews record the ad interaction before posting the offer. Link previews post the
     * parsed displayLink with useCustomTabs false, and allowExternal keeps its default of true.
     */
    fun onAdPreviewClicked(adPreview: AdPreview) {
        when (adPreview) {
            is OfferAdPreview -> {
                adInteractor.trackAdInteractionForOffer(adPreview)
                postLaunchOffer(adPreview.content)
            }
            is LinkAdPreview -> {
                val url = Uri.parse(adPreview.displayLink)
                postLaunchUrl(url, useCustomTabs = false)
            }
        }
    }

    /**
     * Only the first redemption is read. With no redemption or a null outclickUrl, nothing is
     * sent. A missing channel falls back to UNKNOWN.
     */
    fun handleOutclick(offer: OfferNavigation) {
        val outclickUrl = offer.redemptions.firstOrNull()?.outclickUrl
        val channel = offer.redemptions.firstOrNull()?.channel ?: RedemptionChannel.UNKNOWN
        if (outclickUrl != null) {
            outclickController.outclick(viewModelScope, offer.id, outclickUrl, channel)
            apptentiveTracker.engage("outclick_offer")
        }
    }

    fun canUseEmbeddedBrowser(offer: OfferNavigation, fromOfferDetails: Boolean): Boolean {
        return offer.isPlainOnlineOutclick() && !fromOfferDetails
    }

    fun getBrazeBadgeIndicator(): LiveData<Boolean> {
        return brazeBadgeIndicatorUseCase.observeBadge()
    }

    fun onBackClicked() {
        rmnAnalytics.track(ClickPageEvent2("back"))
    }

    fun onTabClicked(tabName: String) {
        rmnAnalytics.track(ClickPageEvent2(tabName))
    }

    /**
     * Drops any query part, so "deals?id=5" is tracked as "deals". A link that starts with "?"
     * gives an empty name and is not tracked.
     */
    fun trackScreenFromLink(link: String) {
        val screenName = link.split("?")[0]
        if (screenName.isNotEmpty()) {
            rmnAnalytics.track(DeepLinkLaunchEvent2(screenName))
        }
    }

    /**
     * Runs on Dispatchers.IO, so the result goes out through postValue in postLaunchOffer. A null
     * response posts nothing.
     */
    fun deeplinkToOffer(uuid: String) = viewModelScope.launch(Dispatchers.IO) {
        val offerDetailResponse = offersRepository.getOfferDetails(uuid)
        offerDetailResponse?.let { postLaunchOffer(it, isDeeplink = true) }
    }

    /**
     * The first matching rule wins. For example, a signed-out online-cashback offer with several
     * redemptions, no button network and not opened from details resolves to SIGN_IN before the
     * NATIVE rule is checked. An offer with no redemptions and no override link falls through to
     * NATIVE.
     */
    fun resolveDestination(offer: OfferNavigation, fromOfferDetails: Boolean): OfferDestination {
        val online =
            !isUnknownOrInStoreCashback(offer.redemptions.firstOrNull())
        return when {
            offer.hasOverrideDisplayLink() -> resolveBrowserType()
            shouldRequireSignIn(offer, fromOfferDetails) -> OfferDestination.SIGN_IN
            hasMultipleRedemptions(offer.redemptions) -> OfferDestination.NATIVE
            canUseEmbeddedBrowser(offer, fromOfferDetails) -> resolveBrowserType(true)
            offer.redemptions.isNotEmpty() && online -> resolveBrowserType()
            else -> OfferDestination.NATIVE
        }
    }

    /**
     * Reads the auth session, and a missing session counts as false. shouldRequireSignIn uses
     * isSignedIn instead.
     */
    fun isLoggedIn() = authController.get().authSession?.isAuthenticated ?: false

    fun isSignedIn(): Boolean {
        return userController.get().isLoggedIn()
    }

    /**
     * Only an explicit true gives EMBEDDED_BROWSER; the default false and null both give
     * INTERNAL_BROWSER.
     */
    private fun resolveBrowserType(isOnlineCashBack: Boolean? = false): OfferDestination {
        return when {
            isOnlineCashBack == true -> OfferDestination.EMBEDDED_BROWSER
            else -> OfferDestination.INTERNAL_BROWSER
        }
    }

    /**
     * Uses postValue so deeplinkToOffer can call it from its IO coroutine.
     */
    private fun postLaunchOffer(offerNavigation: OfferNavigation, isDeeplink: Boolean = false) {
        mutableLaunchOfferEvent.postValue(
            OnceValue(LaunchOfferEvent(offerNavigation, isDeeplink))
        )
    }

    /**
     * Assigns value directly, which LiveData only allows on the main thread.
     */
    private fun postLaunchUrl(uri: Uri, useCustomTabs: Boolean = true, allowExternal: Boolean = true) {
        mutableLaunchUrlEvent.value =
            OnceValue(LaunchUrlEvent(uri, useCustomTabs, allowExternal))
    }

    /**
     * Requires all four conditions: the first redemption is online cashback, the user is not
     * signed in, the offer has no button network, and the call did not come from offer details.
     */
    private fun shouldRequireSignIn(
        navigation: OfferNavigation,
        fromOfferDetails: Boolean,
    ): Boolean {
        val signedOutOnlineCashback =
            isOnlineCashback(navigation.redemptions.firstOrNull()) &&
                !isSignedIn()
        val hasButtonNetwork = navigation.hasButtonNetwork()
        return signedOutOnlineCashback &&
            !hasButtonNetwork &&
            !fromOfferDetails
    }
}
