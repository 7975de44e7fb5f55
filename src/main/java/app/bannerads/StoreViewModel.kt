/*
 * Backs a store page: a store uuid drives two LiveData chains, one that fetches the merchant and
 * turns its offers into filter tabs with banner ads mixed in, and one that loads whether the
 * signed-in user has favorited it. The loaded merchant fills shared state (opt-out and sitewide
 * cash back flags, the domain, per-tab rendered impression data) that later calls to
 * navigateToStore, selectFilter and shouldShowSitewideCbo read. A page view or rendered impression
 * asked for before the merchant arrives is marked pending and replayed once the model is posted on
 * the main thread. The A/B variant picks a five-tab or three-tab layout, and tab positions must
 * line up across buildFilterContents, buildRenderedImpressions and FilterLabels. Favoriting
 * updates the UI optimistically, then confirms or reverts it, and signed-out users get a login
 * request event instead.
 */
package app.bannerads

import ads2.RmnBannerAd
import ads2.QlRepository
import abtest.ABTestClient
import abtest.ABTestExperiment
import analytics.InventoryProvider
import analytics.PageInfoProvider
import api.types.ConnectionType
import app.account.auth.AuthGate
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.analytics.event.RenderedImpressionEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.core.CoroutineDispatchers
import app.database.di.RecentlyViewedMerchantRepository
import app.di.ConnectivityMonitor
import app.di.clients.ApptentiveTracker
import analytics.AnalyticsTracker
import remoteconfig.RemoteConfigProvider
import app.geo.offerInventoryProvider
import app.geo.toProvider
import app.lifecycle2.OnceValue
import app.location.LocationRepository
import amplitude.AmplitudeEventLogger
import app.offer.RedemptionNavigations
import app.session.providers.MerchantPreviewRepository
import app.tracking.ThirdPartyTrackingClient
import com.google.android.gms.ads.AdSize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.eltetra.model.Merchant
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.OfferRedemptionNavigation
import com.fenrevio.eltetra.model.SitewideCboOfferPreview
import com.calvavik.overlord.event.shared.master.Inventory
import res.DrawableIds
import res.StringIds
import user.UserController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class StoreViewModel(
    private val merchantRepository: QlRepository,
    private val coroutinesDispatcherProvider: CoroutineDispatchers,
    private val authStatusUseCase: AuthGate,
    private val userController: UserController,
    private val rmnAnalytics: PageInfoProvider,
    private val apptentiveTracker: ApptentiveTracker,
    private val thirdPartyTrackingClient: ThirdPartyTrackingClient,
    private val locationRepository: LocationRepository,
    private val connectivityMonitor: ConnectivityMonitor,
    private val recentlyViewedMerchantRepository: RecentlyViewedMerchantRepository,
    private val favoritesUseCase: MerchantPreviewRepository,
    private val amplitudeEventLogger: AmplitudeEventLogger,
    private val remoteConfig: FirebaseRemoteConfig,
    private val abTestClient: ABTestClient,
    private val firebaseEventLogger: RemoteConfigProvider,
) : ViewModel() {

    /**
     * Set from the loaded merchant in loadStore and read by shouldShowSitewideCbo; stays false
     * until a merchant arrives.
     */
    private var cashBackOptedOut: Boolean = false
    /**
     * True when the loaded merchant carries a nested sitewide cash back offer; false before any
     * load.
     */
    private var hasSitewideCbo: Boolean = false
    /**
     * True when the last selectFilter call found no impression data for its tab, so loadStore
     * retries that tab once data exists.
     */
    private var filterEmpty: Boolean = false
    /**
     * Only meaningful while filterEmpty is true; it is the tab position to replay.
     */
    private var selectedFilterPosition: Int = NO_SELECTION
    /**
     * Set when navigateToStore runs before merchantDomain is known; loadStore fires the page view
     * and clears it.
     */
    private var storeViewPending: Boolean = false
    /**
     * Stays null until the built model has been posted, which is what makes navigateToStore defer.
     */
    private var merchantDomain: String? = null

    enum class LoginAction {
        FAVORITE_MERCHANT,
        LOGIN_FOR_CASHBACK,
    }

    private val storeUuid = MutableLiveData<String>()
    private val storeModel: LiveData<StoreUiModel>
    private var storeAnalytics: RenderedImpressionAnalytics = RenderedImpressionAnalytics()
    /**
     * switchMap returns a MediatorLiveData, so the cast lets favoriteMerchant write optimistic and
     * final states into the same stream that loadFavoritesState feeds; each new uuid swaps in a
     * fresh source.
     */
    private val favoritesState = Transformations.switchMap(storeUuid) {
        loadFavoritesState(it)
    } as MutableLiveData<OnceValue<FavoritesUiModel>?>
    /**
     * Each request is wrapped in OnceValue so an observer can consume it once.
     */
    private val _loginEvents = MutableLiveData<OnceValue<LoginRequest>>()
    val loginEvents: LiveData<OnceValue<LoginRequest>> = _loginEvents

    init {
        storeModel = Transformations.switchMap(storeUuid) {
            // Starts the content fetch timer on every uuid emission; loadStore ends it with a
            // complete or failed state.
            AnalyticsTracker.startTimedEvent(CONTENT_FETCH_EVENT)
            loadStore(it)
        }
    }

    fun getStoreModel() = storeModel

    val storeModelLive: LiveData<StoreUiModel> get() = storeModel

    /**
     * The backing stream allows null values; this view drops that from the type without checking.
     */
    @Suppress("UNCHECKED_CAST") fun getFavoritesStateLive(): LiveData<OnceValue<FavoritesUiModel>> = favoritesState as LiveData<OnceValue<FavoritesUiModel>>

    fun addRecentlyViewedMerchant(uuid: String, model: StoreUiModel) {
        // Fire-and-forget write on the io dispatcher; it is cancelled with viewModelScope if the
        // ViewModel is cleared first.
        viewModelScope.launch(coroutinesDispatcherProvider.io) {
            recentlyViewedMerchantRepository.addMerchant(
                uuid,
                model.title,
                model.logoUrl,
                model.dynamicLogoUrl
            )
        }
    }

    private fun loadFavoritesState(uuid: String): MediatorLiveData<OnceValue<FavoritesUiModel>?> {
        val state = MediatorLiveData<OnceValue<FavoritesUiModel>?>()

        // Signed-out users get a fixed not-favorited state at once, with no repository call.
        if (isLoggedIn()) {
            state.addSource(merchantRepository.getMerchantUserAttributes(uuid)) {
                // Null attributes are treated as not favorited.
                val isFavorited = it?.isFavorited ?: false

                // isInitialLoad true tells the view this is the loaded state, not the result of a
                // tap.
                state.value = OnceValue(
                    FavoritesUiModel(
                        isFavorited = isFavorited,
                        showSnackbar = false,
                        error = false,
                        isInitialLoad = true
                    )
                )
            }
        } else {
            state.value = OnceValue(
                FavoritesUiModel(
                    isFavorited = false,
                    showSnackbar = false,
                    error = false,
                    isInitialLoad = true
                )
            )
        }

        return state
    }

    fun isLoggedIn() = userController.isLoggedIn()

    /**
     * Emits a placeholder model at once, then replaces it with the built model or an error model
     * when the merchant source delivers.
     */
    private fun loadStore(uuid: String): LiveData<StoreUiModel> {
        val store = MediatorLiveData<StoreUiModel>()

        // Placeholder tabs use "#" in place of a count, so the first render shows e.g. "View All
        // (#)" before offers arrive; their order matches buildFilterContents for the same variant.
        val defaultFilterContent = if (isStoreFilterVariantA()) {
            listOf(
                FilterContentModel(
                    name = String.format(DEFAULT_FILTER_TITLE, "#"),
                    content = emptyList(),
                    emptyName = String.format(EMPTY_FILTER_TITLE, "Offers")
                ),
                FilterContentModel(
                    name = String.format(DEFAULT_FILTER_CODES_TITLE, "#"),
                    content = emptyList(),
                    emptyName = String.format(EMPTY_FILTER_TITLE, "Codes")
                ),
                FilterContentModel(
                    name = String.format(
                        DEFAULT_FILTER_CASHBACK_TITLE,
                        "#"
                    ),
                    content = emptyList(),
                    emptyName = String.format(EMPTY_FILTER_TITLE, "Cash Back")
                ),
                FilterContentModel(
                    name = String.format(DEFAULT_FILTER_INSTORE_TITLE, "#"),
                    content = emptyList(),
                    emptyName = String.format(
                        EMPTY_FILTER_TITLE,
                        "In-Store Offers"
                    )
                ),
                FilterContentModel(
                    name = String.format(DEFAULT_FILTER_SALES_TITLE, "#"),
                    content = emptyList(),
                    emptyName = String.format(EMPTY_FILTER_TITLE, "Sales")
                )
            )
        } else {
            listOf(
                FilterContentModel(
                    name = String.format(DEFAULT_FILTER_TITLE, "#"),
                    content = emptyList(),
                    emptyName = String.format(EMPTY_FILTER_TITLE, "Offers")
                ),
                FilterContentModel(
                    name = String.format(DEFAULT_FILTER_ONLINE_TITLE, "#"),
                    content = emptyList(),
                    emptyName = String.format(
                        EMPTY_FILTER_TITLE,
                        "Online Offers"
                    )
                ),
                FilterContentModel(
                    name = String.format(DEFAULT_FILTER_INSTORE_TITLE, "#"),
                    content = emptyList(),
                    emptyName = String.format(
                        EMPTY_FILTER_TITLE,
                        "In-Store Offers"
                    )
                )
            )
        }

        store.value = StoreUiModel(
            loading = true,
            filteredContents = defaultFilterContent
        )

        val location = locationRepository.getLocation()
        // Any connectivity value other than NETWORK_STATUS_WIFI, including unknown ones, is
        // reported as cellular.
        val connectivityType =
            if (connectivityMonitor.connectivityValue == NETWORK_STATUS_WIFI) {
                ConnectionType.WIFI
            } else {
                ConnectionType.CELLULAR
            }
        // Building BigDecimal from the string keeps the printed decimal form, e.g. 40.7 stays 40.7
        // instead of the double's exact binary expansion.
        val lat =
            if (location != null) BigDecimal(location.latitude.toString()) else null
        val lng =
            if (location != null) BigDecimal(location.longitude.toString()) else null

        // The callback runs on each emission from the repository source, so a later emission
        // rebuilds the model and shared state again.
        store.addSource(
            merchantRepository.getMerchant(
                uuid,
                lat,
                lng,
                connectivityType
            )
        ) { merchant ->
            if (merchant == null) {
                logContentFetchEnd(CONTENT_FETCH_END_STATE_ERROR)
                logMerchantEvent(SOURCE_MERCHANT_PAGE_ERROR, uuid)

                // The error model keeps the other defaults, so the placeholder tabs are replaced
                // by an empty list with loading false.
                store.value = StoreUiModel(
                    error = true
                )
            }

            merchant?.let {
                // Computed on the main thread before the background build, so
                // shouldShowSitewideCbo sees it right after this emission.
                cashBackOptedOut = isCashBackOptedOut(merchant)
                hasSitewideCbo = merchant.sitewideCbo?.sitewideCbo != null

                // A merchant with null or empty offers is logged but still built, giving tabs with
                // zero counts.
                if (merchant.offers.isNullOrEmpty()) {
                    logMerchantEvent(SOURCE_MERCHANT_PAGE_NO_CONTENT, uuid)
                }

                // The fetch is counted complete here, before the UI model is built.
                logContentFetchEnd(CONTENT_FETCH_END_STATE_COMPLETE)
                // buildStoreModel runs off the main thread, so the result and the shared state are
                // applied back on the main thread.
                viewModelScope.launch(coroutinesDispatcherProvider.io) {
                    // Reads remote config and the A/B variant on the io dispatcher while building
                    // tabs and ads.
                    val merchantUiModel = buildStoreModel(merchant)
                    // Built from the same tab list as the model, so impression lists share its tab
                    // indexes.
                    val renderedImpressions =
                        buildRenderedImpressions(merchantUiModel.filteredContents)

                    withContext(Dispatchers.Main) {
                        store.value = merchantUiModel

                        // merchantDomain is set only after the model is set. A navigateToStore call
                        // before this point gets deferred through storeViewPending and is replayed
                        // just below.
                        merchantDomain = merchant.domain

                        if (storeViewPending) {
                            navigateToStore()
                        }

                        // Until this assignment, selectFilter sees the default empty analytics and
                        // defers; this runs after the model is posted.
                        storeAnalytics = renderedImpressions

                        // Retry rendered impressions for a filter that was deferred while content was missing
                        if (filterEmpty) {
                            // Replays the last deferred tab; if that tab has no offers,
                            // filterEmpty stays true.
                            selectFilter(selectedFilterPosition)
                        }
                    }
                }
            }
        }
        return store
    }

    private fun logMerchantEvent(error: String, merchantUuid: String) {
        amplitudeEventLogger.logEvent(
            error,
            mapOf(SOURCE_ERROR_PARAM_MERCHANT_UUID to merchantUuid)
        )
    }

    /**
     * The check is a substring search over the whole config string, so the uuid counts as opted
     * out if it appears anywhere in that value; any merchant with a buttonNetwork is opted out
     * regardless of the list.
     */
    private fun isCashBackOptedOut(merchant: Merchant) =
        remoteConfig.getString(CASH_BACK_OPT_OUT_LIST_KEY).contains(merchant.uuid) ||
            merchant.buttonNetwork != null

    private fun logContentFetchEnd(endState: String) {
        AnalyticsTracker.endTimedEvent(
            CONTENT_FETCH_EVENT,
            mapOf(CONTENT_FETCH_END_STATE_PARAM to endState)
        )
    }

    fun favoriteMerchant(merchantUuid: String, merchantFavoriteChanged: Boolean) {
        // Gates on a non-blank user id rather than isLoggedIn; a blank id only emits a login
        // request and changes no favorite state.
        if (userController.getUserId().isNullOrBlank()) {
            _loginEvents.value =
                OnceValue(
                    LoginRequest(
                        StringIds.loginFavoriteHeader,
                        StringIds.loginFavoriteSubHeader,
                        LoginAction.FAVORITE_MERCHANT
                    )
                )
            return
        }

        // Update UI in optimistic way before the favorite update completes
        favoritesState.value = OnceValue(
            FavoritesUiModel(
                isFavorited = merchantFavoriteChanged,
                showSnackbar = false,
                showAnimation = true,
                error = false,
                isInitialLoad = false
            )
        )

        // Runs on Dispatchers.IO, which is why results go through postValue rather than value.
        viewModelScope.launch(Dispatchers.IO) {
            // The returned Boolean alone decides between the confirmed state and the revert.
            val appFavoritesUpdateSucceeded = favoritesUseCase.checkCache(
                merchantUuid, merchantFavoriteChanged
            )

            if (appFavoritesUpdateSucceeded) {
                favoritesState.postValue(
                    OnceValue(
                        FavoritesUiModel(
                            isFavorited = merchantFavoriteChanged,
                            showSnackbar = true,
                            error = false,
                            isInitialLoad = false
                        )
                    )
                )
            } else {
                // Update failed, report error and reset ui
                amplitudeEventLogger.logEvent(
                    ERROR_FAVORITE_MERCHANT,
                    mapOf(
                        SOURCE_ERROR_PARAM_MERCHANT_UUID to merchantUuid,
                        SOURCE_ERROR_PARAM_FAVORITED to merchantFavoriteChanged
                    )
                )
                // Reverts to the opposite of the requested value, e.g. a failed favorite (true)
                // shows not favorited with error set.
                favoritesState.postValue(
                    OnceValue(
                        FavoritesUiModel(
                            isFavorited = !merchantFavoriteChanged,
                            showSnackbar = false,
                            error = true,
                            isInitialLoad = false
                        )
                    )
                )
            }
        }
    }

    private fun buildStoreModel(merchant: Merchant): StoreUiModel {
        // These params become the ad custom targeting; isLoggedIn comes from authStatusUseCase,
        // not userController.
        val analyticsParams = buildAnalyticsParams(merchant)
        return StoreUiModel(
            title = merchant.title,
            logoUrl = merchant.logoUrl,
            dynamicLogoUrl = merchant.dynamicLogoUrl,
            filteredContents = buildFilterContents(merchant.offers, analyticsParams),
            sitewideCboOfferPreview = merchant.sitewideCbo
        )
    }

    private fun buildAnalyticsParams(merchant: Merchant): Map<String, String> {
        val categories = merchant.category
        val hasAffiliateLink = !merchant.affiliateLink.isNullOrBlank()

        // A null category is sent as "Other".
        return mapOf(
            "platform" to "app",
            "pagetype" to "store",
            "category" to (categories
                ?: "Other"),
            "content" to merchant.domain,
            "hasAffiliateLink" to hasAffiliateLink.toString(),
            "isLoggedIn" to authStatusUseCase.isSignedIn().toString()
        )
    }

    /**
     * An offer lands in every list whose predicate it matches, so tab counts can add up to more
     * than the View All count. Counts come from the offer lists, never from the ad or nav cells
     * added to content.
     */
    fun buildFilterContents(
        offers: List<OfferPreview>,
        customTargeting: Map<String, String>
    ) : List<FilterContentModel> {
        // list filtering logic
        val onlineOffers = offers.filter {
            RedemptionNavigations.hasOnlineRedemption(it.redemptions)
        }
        val codeOffers = offers.filter {
            RedemptionNavigations.anyMatching(it.redemptions, CodeRedemptionFilter)
        }
        val cashbackOffers = offers.filter {
            RedemptionNavigations.anyMatching(it.redemptions, CashBackRedemptionFilter)
        }
        val inStoreOffers = offers.filter {
            RedemptionNavigations.hasInStoreRedemption(it.redemptions)
        }
        val salesOffers = offers.filter {
            RedemptionNavigations.anyMatching(it.redemptions, SalesRedemptionFilter)
        }

        // The tab order in each branch must match FilterLabels, since impressions and taps map a
        // tab index to a label.
        return if (isStoreFilterVariantA()) {
            listOf(
                FilterContentModel(
                    name = String.format(
                        DEFAULT_FILTER_TITLE,
                        offers.size
                    ),
                    content = buildOfferCellsWithAds(offers, customTargeting),
                    emptyName = String.format(EMPTY_FILTER_TITLE, "Offers")
                ),
                FilterContentModel(
                    name = String.format(
                        DEFAULT_FILTER_CODES_TITLE,
                        codeOffers.size
                    ),
                    content = codeOffers,
                    emptyName = String.format(EMPTY_FILTER_TITLE, "Codes")
                ),
                FilterContentModel(
                    name = String.format(
                        DEFAULT_FILTER_CASHBACK_TITLE,
                        cashbackOffers.size
                    ),
                    content = cashbackOffers,
                    emptyName = String.format(EMPTY_FILTER_TITLE, "Cash Back")
                ),
                FilterContentModel(
                    name = String.format(
                        DEFAULT_FILTER_INSTORE_TITLE,
                        inStoreOffers.size
                    ),
                    content = withInStoreDeal(inStoreOffers),
                    emptyName = String.format(
                        EMPTY_FILTER_TITLE,
                        "In-Store Offers"
                    )
                ),
                FilterContentModel(
                    name = String.format(
                        DEFAULT_FILTER_SALES_TITLE,
                        salesOffers.size
                    ),
                    content = salesOffers,
                    emptyName = String.format(
                        EMPTY_FILTER_TITLE,
                        "Sales"
                    )
                )
            )
        } else {
            listOf(
                FilterContentModel(
                    name = String.format(
                        DEFAULT_FILTER_TITLE,
                        offers.size
                    ),
                    content = buildOfferCellsWithAds(offers, customTargeting),
                    emptyName = String.format(EMPTY_FILTER_TITLE, "Offers")
                ),
                FilterContentModel(
                    name = String.format(
                        DEFAULT_FILTER_ONLINE_TITLE,
                        onlineOffers.size
                    ),
                    content = onlineOffers,
                    emptyName =
                        String.format(EMPTY_FILTER_TITLE, "Online Offers")
                ),
                FilterContentModel(
                    name = String.format(
                        DEFAULT_FILTER_INSTORE_TITLE,
                        inStoreOffers.size
                    ),
                    content = withInStoreDeal(inStoreOffers),
                    emptyName =
                        String.format(EMPTY_FILTER_TITLE, "In-Store Offers")
                )
            )
        }
    }

    /**
     * Appends a nav cell after the in-store offers; the tab title count still uses the offer list
     * size.
     */
    private fun withInStoreDeal(list: List<OfferPreview>): List<Any> {
        val mutableList = list.toMutableList<Any>()

        // Added only when the remote flag is on and there is at least one in-store offer, so an
        // empty tab still shows its empty text.
        if (remoteConfig.getBoolean(IN_STORE_PAGE_ENABLED_KEY) && list.isNotEmpty()) {
            mutableList.add(
                InstoreDealsNavModel(
                    header = StringIds.inStoreDealsHeader,
                    subHeader = StringIds.inStoreDealsSubHeader,
                    image = DrawableIds.inStoreDealsImage
                )
            )
        }

        return mutableList
    }

    /**
     * Inserts up to two banner ads into the View All list, clamping each index to the current
     * size.
     */
    private fun buildOfferCellsWithAds(
        offers: List<OfferPreview>,
        customTargeting: Map<String, String>
    ): List<Any> = offers.toMutableList<Any>().apply {
        // Each ad request accepts any of these three sizes.
        val adSize = listOf(
            AdSize.BANNER,
            AdSize.LARGE_BANNER,
            AdSize.MEDIUM_RECTANGLE
        )
        // The lower ad is inserted first so its index counts only offers; inserting the upper ad
        // then shifts it by one. With 10 offers it goes to 6, then to 7 after the upper ad lands
        // at 2. With 4 offers the result is o0, o1, ad, o2, o3, ad.
        if (offers.size >= 4) {
            add(
                minOf(BTF_AD_FREQUENCY, size),
                RmnBannerAd(MREC_AD_UNIT, customTargeting, adSize)
            )
        }
        // With a single offer the index clamps to 1, giving o0 followed by the ad.
        if (offers.size >= 1) {
            add(
                minOf(ATF_AD_FREQUENCY, size),
                RmnBannerAd(CPA_AD_UNIT, customTargeting, adSize)
            )
        }
    }

    /**
     * Inventory parent is the tab label and position is the slot in that tab's mixed content list.
     */
    private fun buildInventory(
        offer: OfferPreview,
        offerSlot: Int,
        filterName: String,
        expirationBadge: String? = null,
        cashbackCboUuid: String? = null
    ): InventoryProvider {
        val inventoryBuilder = Inventory.Builder().also {
            it.parentInventoryUuid(filterName)
            it.position(offerSlot.toLong())
            it.inventoryType(RMN_ANALYTICS_INVENTORY_TYPE_OFFER)
            it.inventoryUuid(offer.id)
        }

        if (expirationBadge != null) {
            // The badge is sent in upper case, e.g. "ends today" becomes "ENDS TODAY".
            inventoryBuilder.expirationBadge(expirationBadge.uppercase())
        }

        // Only tapped offers pass a cash back uuid; rendered impressions never set it.
        cashbackCboUuid?.let {
            inventoryBuilder.stackedCboUuid(it)
        }

        return inventoryBuilder.toProvider()
    }

    /**
     * Two parallel lists with one entry per tab, indexed like filteredContents; selectFilter reads
     * both at the same position.
     */
    data class RenderedImpressionAnalytics(
        val inventoryList: ArrayList<List<InventoryProvider>> = ArrayList(),
        val trackingUrls: ArrayList<List<String>> = ArrayList(),
    )

    /**
     * A factory that yields Inventory builders preset with the given filter id as parent, handed
     * to offerInventoryProvider for viewable impressions.
     */
    class StoreInventoryBuilderProvider(
        private val storeUuid: String?
    ) : () -> Inventory.Builder {
        override fun invoke(): Inventory.Builder =
            Inventory.Builder().parentInventoryUuid(storeUuid)
    }

    /**
     * Each predicate tests one redemption; anyMatching applies it across an offer's redemptions.
     */
    private object SalesRedemptionFilter : (OfferRedemptionNavigation) -> Boolean {
        override fun invoke(redemption: OfferRedemptionNavigation): Boolean =
            RedemptionNavigations.isOnlineSale(redemption)
    }

    private object CodeRedemptionFilter : (OfferRedemptionNavigation) -> Boolean {
        override fun invoke(redemption: OfferRedemptionNavigation): Boolean =
            RedemptionNavigations.isOnlineCode(redemption)
    }

    private object CashBackRedemptionFilter : (OfferRedemptionNavigation) -> Boolean {
        override fun invoke(redemption: OfferRedemptionNavigation): Boolean =
            RedemptionNavigations.isOnlineCashback(redemption)
    }

    /**
     * header and subHeader are StringIds values for the login prompt; loginAction tells the
     * observer which flow asked for login.
     */
    data class LoginRequest(
        val header: Int,
        val subHeader: Int,
        val loginAction: LoginAction,
    )

    /**
     * The defaults describe an idle empty page; the placeholder sets loading and the failure path
     * sets error.
     */
    data class StoreUiModel(
        val title: String = "",
        val logoUrl: String = "",
        val dynamicLogoUrl: String? = null,
        val filteredContents: List<FilterContentModel> = emptyList(),
        val loading: Boolean = false,
        val error: Boolean = false,
        val sitewideCboOfferPreview: SitewideCboOfferPreview? = null,
    )

    /**
     * name carries the count, emptyName is the text for an empty tab, and content mixes
     * OfferPreview, RmnBannerAd and InstoreDealsNavModel items.
     */
    data class FilterContentModel(
        val name: String,
        val emptyName: String,
        val content: List<Any>,
    )

    /**
     * showAnimation is set only on the optimistic update, showSnackbar only on confirmed success,
     * and isInitialLoad only by loadFavoritesState.
     */
    data class FavoritesUiModel(
        val isFavorited: Boolean,
        val showSnackbar: Boolean,
        val showAnimation: Boolean = false,
        val error: Boolean,
        val isInitialLoad: Boolean = false,
    )

    /**
     * Produces one inventory list and one URL list per tab, even for tabs with no offers, so
     * indexes stay aligned with the tabs.
     */
    fun buildRenderedImpressions(filters: List<FilterContentModel>): RenderedImpressionAnalytics {
        val renderedImpressionAnalytics = RenderedImpressionAnalytics()

        // Rendered filter analytics
        filters.forEachIndexed { index, filter ->
            val inventoryList = mutableListOf<InventoryProvider>()
            val trackingUrls: MutableList<String> = mutableListOf()
            // Uses the current variant to name the tab, which must be the one used to build the
            // tabs.
            val parentInventoryUuid =
                FilterLabels.getFilterLabel(index, isStoreFilterVariantA())

            // This index counts every item, ads and nav cells included, so a slot matches the
            // on-screen position; with an ad at index 2, the next offer gets slot 3.
            filter.content.forEachIndexed { index, content ->
                if (content !is OfferPreview) {
                    // Ads and nav cells add no inventory.
                    return@forEachIndexed
                }

                inventoryList.add(
                    buildInventory(
                        offer = content,
                        offerSlot = index,
                        filterName = parentInventoryUuid,
                    )
                )

                // Offers without a render tracking URL still add inventory but no URL, so the two
                // lists within a tab can differ in length.
                content.thirdPartyRenderTrackingUrl?.let {
                    trackingUrls.add(it)
                }
            }

            renderedImpressionAnalytics.inventoryList.add(inventoryList)
            renderedImpressionAnalytics.trackingUrls.add(trackingUrls)

        }

        return renderedImpressionAnalytics
    }

    /**
     * Read on every call; all tab positions and labels depend on it returning the same variant
     * across a page.
     */
    private fun isStoreFilterVariantA() = abTestClient.getVariation(ABTestExperiment.STORE_FILTER_TEST.getValue()) == "variantA"

    /**
     * True only for offers with no override display link, not multiple redemptions, and a first
     * redemption that is an online code or online sale.
     */
    fun isCashBackOffer(
        offerPreview: OfferPreview,
    ): Boolean = !RedemptionNavigations.hasOverrideDisplayLink(offerPreview) &&
        !RedemptionNavigations.hasMultipleRedemptions(offerPreview.redemptions) &&
        (RedemptionNavigations.isOnlineCode(offerPreview.redemptions.first()) ||
            RedemptionNavigations.isOnlineSale(offerPreview.redemptions.first()))

    fun requestCashBackLogin() {
        _loginEvents.value = OnceValue(
            LoginRequest(
                StringIds.loginCashBackHeader,
                StringIds.loginCashBackSubHeader,
                LoginAction.LOGIN_FOR_CASHBACK
            )
        )
    }

    /**
     * Always assigns, so the same uuid again reruns both switchMap loads; updateStoreUuid skips an
     * unchanged uuid.
     */
    fun setStoreUuid(uuid: String) {
        storeUuid.value = uuid
    }

    fun updateStoreUuid(uuid: String) {
        if (uuid != storeUuid.value) {
            storeUuid.value = uuid
        }
    }

    fun setStoreAnalytics(renderedImpressionAnalytics: RenderedImpressionAnalytics) {
        this.storeAnalytics = renderedImpressionAnalytics
    }

     /**
      * Before a merchant loads both flags are false, so this is false.
      */
     fun shouldShowSitewideCbo(): Boolean =
         isCashBackStackingEnabled() && hasSitewideCbo && !cashBackOptedOut

    private fun isCashBackStackingEnabled() : Boolean =
        remoteConfig.getBoolean(CASH_BACK_STACKING_ENABLED_KEY)

    /**
     * Sends a favorites click with action "add" or "remove" and the merchant uuid.
     */
    fun logFavoriteChange(uuid: String, isFavorite: Boolean) {
        val action = if (isFavorite) {
            "add"
        } else {
            "remove"
        }
        val inventory =
            Inventory.Builder().apply {
                inventoryType("favorites")
                inventoryAction(action)
                inventoryUuid(uuid)
            }.toProvider()
        rmnAnalytics.onEvent(
            ClickPageEvent2(
                target = "favorites",
                inventory = inventory
            )
        )
    }

    fun logExploreInStore() {
        rmnAnalytics.onEvent(ClickPageEvent2(target = "explore in-store deals"))
    }

    /**
     * offerSlot and filterId are the slot within the tab and the tab position, as used for
     * rendered impressions.
     */
    fun onOfferTapped(offerPreview: OfferPreview, offerSlot: Int, filterId: Int, expirationBadge: String?, sitewideCboOfferPreview: SitewideCboOfferPreview?) {
        firebaseEventLogger.logEvent(FIREBASE_EVENT_OFFER_TAP)

        var sitewideCboUuid: String? = null

        // A stacked cash back uuid is attached only for eligible offers with a preview; the nested
        // offer may still be null.
        if(isCashBackOffer(offerPreview) && sitewideCboOfferPreview != null) {
            sitewideCboUuid = sitewideCboOfferPreview.sitewideCbo?.id
        }

        // The Apptentive event fires only when a stacked uuid was found.
        if (sitewideCboUuid != null) {
            // Apptentive Event send for store page tapped offers that also had SitewideCbo
            apptentiveTracker.engage(APPTENTIVE_EVENT_TAP_STOREPAGE_STACKED_OFFER)
        }

        rmnAnalytics.onEvent(
            ClickPageEvent2(
                target = STORE_OFFER_CELL_PAGE_ID,
                inventory = buildInventory(
                    offer = offerPreview,
                    offerSlot = offerSlot,
                    filterName = FilterLabels.getFilterLabel(filterId, isStoreFilterVariantA()),
                    expirationBadge = expirationBadge,
                    cashbackCboUuid = sitewideCboUuid
                )
        ))

        // The click tracking URL, if any, is sent within viewModelScope.
        offerPreview.thirdPartyClickTrackingUrl?.let { url ->
            thirdPartyTrackingClient.track(viewModelScope, url)
        }
    }

    private object FilterLabels {
        /**
         * Positions follow the tab order in buildFilterContents; any other position yields an
         * empty label.
         */
        fun getFilterLabel(position: Int, isVariantA: Boolean): String = if (isVariantA) {
            when (position) {
                0 -> VIEW_ALL_FILTER_TITLE
                1 -> CODE_FILTER_TITLE
                2 -> CASHBACK_FILTER_TITLE
                3 -> IN_STORE_FILTER_TITLE
                4 -> SALES_FILTER_TITLE
                else -> ""
            }
        } else {
            when (position) {
                0 -> VIEW_ALL_FILTER_TITLE
                1 -> ONLINE_FILTER_TITLE
                2 -> IN_STORE_FILTER_TITLE
                else -> ""
            }
        }
    }

    fun onFilterTapped(filterId: Int) {
        // Labels are sent lower-cased, e.g. "In-Store" becomes "in-store".
        val filterLabel = FilterLabels.getFilterLabel(filterId, isStoreFilterVariantA()).lowercase()

        rmnAnalytics.onEvent(
            ClickPageEvent2(filterLabel)
        )

        amplitudeEventLogger.logEvent(
            CLICK_FILTER_TAP_EVENT,
            mapOf(FILTER_PARAM to filterLabel)
        )
    }

    fun onOfferViewed(offerSlot: Int, offer: OfferPreview, filterId: String?) {
        // filterId becomes the inventory parent through StoreInventoryBuilderProvider.
        rmnAnalytics.onEvent(
            ViewableImpressionEvent2(
                offer.offerInventoryProvider(
                    offerSlot,
                    null,
                    StoreInventoryBuilderProvider(filterId)
                )
            )
        )
    }

    /**
     * Fires rendered impressions for a tab only when analytics exist and that tab has offers;
     * otherwise it records the position for loadStore to replay.
     */
    fun selectFilter(position: Int) {
        if (storeAnalytics.inventoryList.isNotEmpty()
            && storeAnalytics.inventoryList[position].isNotEmpty()
        ) {
            rmnAnalytics.onEvent(
                RenderedImpressionEvent2(
                    inventoryList = storeAnalytics.inventoryList[position]
                )
            )

            // Tracking URLs come from the same tab position as the inventory.
            thirdPartyTrackingClient.trackAll(
                viewModelScope,
                storeAnalytics.trackingUrls[position]
            )

            filterEmpty = false
        } else {
            // No content in current filter, defer following attempt to restore analytics
            filterEmpty = true
            selectedFilterPosition = position
        }
    }

    /**
     * Fires the page view at most once per pending request; the page name is "/store/" plus the
     * domain, e.g. "/store/example.com".
     */
    fun navigateToStore() {
        merchantDomain?.let { domain ->
            rmnAnalytics.onEvent(
                PageViewEvent(
                    pageName = "/store/$domain",
                    pageType = "store"
                )
            )
            storeViewPending = false
        } ?: run {
            // Defer firing until merchant is loaded
            storeViewPending = true
        }
    }

    /**
     * Order: Firebase event first, then the page view, then rendered impressions for the visible
     * tab, each deferred if the merchant is not loaded yet.
     */
    fun onStorePageViewed(filterPosition: Int) {
        firebaseEventLogger.logEvent(FIREBASE_EVENT_STORE_PAGE_VIEW)

        navigateToStore()
        selectFilter(filterPosition)
    }

    private companion object {
        /**
         * The default replay position is the first tab, View All.
         */
        const val NO_SELECTION = 0
        /**
         * Compared against connectivityMonitor.connectivityValue to choose WIFI.
         */
        const val NETWORK_STATUS_WIFI = 1
        /**
         * Insertion indexes in the View All list before clamping; the lower ad ends one past this
         * when the upper ad is also added.
         */
        const val BTF_AD_FREQUENCY = 6
        const val ATF_AD_FREQUENCY = 2

        const val RMN_ANALYTICS_INVENTORY_TYPE_OFFER = "offer"

        /**
         * Ad unit names given to RmnBannerAd for the lower and upper slots.
         */
        const val MREC_AD_UNIT = "app_storepg_btf"
        const val CPA_AD_UNIT = "coupon_area"

        /**
         * Remote config keys for the opt-out string, read as a substring list, and the stacking
         * switch.
         */
        const val CASH_BACK_OPT_OUT_LIST_KEY = "cash_back_stacking_merchant_opt_out_list"
        const val CASH_BACK_STACKING_ENABLED_KEY = "cash_back_stacking_enabled"

        private const val SOURCE_ERROR_PARAM_MERCHANT_UUID = "merchant uuid"
        private const val SOURCE_ERROR_PARAM_FAVORITED = "is favorited"
        private const val SOURCE_MERCHANT_PAGE_ERROR = "store_page_content_fetch_error"

        private const val SOURCE_MERCHANT_PAGE_NO_CONTENT = "store_page_no_content_error"

        private const val CONTENT_FETCH_EVENT = "store_page_content_fetch"
        private const val CONTENT_FETCH_END_STATE_PARAM = "end_state"
        private const val CONTENT_FETCH_END_STATE_COMPLETE = "content fetch complete"
        private const val CONTENT_FETCH_END_STATE_ERROR = "content fetch failed"
        private const val ERROR_FAVORITE_MERCHANT = "favorite_merchant_error"

        const val CLICK_FILTER_TAP_EVENT = "store page filter tapped"
        const val FILTER_PARAM = "filter"

        const val FIREBASE_EVENT_OFFER_TAP = "offer_tap"
        const val FIREBASE_EVENT_STORE_PAGE_VIEW = "store_page_view"

        const val IN_STORE_PAGE_ENABLED_KEY = "instore_page_enabled"

        const val APPTENTIVE_EVENT_TAP_STOREPAGE_STACKED_OFFER =
            "tap_storepage_stacked_offer"

        const val STORE_OFFER_CELL_PAGE_ID = "offer cell"

        // Filter Title Format String
        internal const val DEFAULT_FILTER_TITLE = "View All (%s)"
        /**
         * %s takes either "#" for placeholders or the list size once offers load.
         */
        internal const val DEFAULT_FILTER_ONLINE_TITLE = "Online (%s)"
        internal const val DEFAULT_FILTER_INSTORE_TITLE = "In-Store (%s)"
        internal const val DEFAULT_FILTER_SALES_TITLE = "Sales (%s)"
        internal const val DEFAULT_FILTER_CASHBACK_TITLE = "Cash Back (%s)"
        internal const val DEFAULT_FILTER_CODES_TITLE = "Codes (%s)"
        internal const val EMPTY_FILTER_TITLE = "No %s Found"

        /**
         * Also used lower-cased as click targets and the filter param in onFilterTapped.
         */
        const val VIEW_ALL_FILTER_TITLE = "View All"
        const val ONLINE_FILTER_TITLE = "Online"
        const val IN_STORE_FILTER_TITLE = "In-Store"
        const val SALES_FILTER_TITLE = "Sales"
        const val CODE_FILTER_TITLE = "Codes"
        const val CASHBACK_FILTER_TITLE = "Cash Back"
    }

    /**
     * Extra cell appended to the in-store tab; its three values are StringIds and DrawableIds
     * values.
     */
    data class InstoreDealsNavModel(val header: Int, val subHeader: Int, val image: Int)
}
