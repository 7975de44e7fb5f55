/*
 * Implements ElteTraApi over an Apollo client. Each method builds one generated GraphQL query or
 * mutation, enqueues it, and turns the answer into app models on the caller's ResponseCallback.
 * Most queries go through enqueue, which wraps the callback in a ResponseCacheCallback with the
 * shared logger. Most answers then pass through mapped, which reports GraphQL errors or absent
 * data through onError and otherwise calls onSuccess with the cache status. getFavoriteMerchants
 * and getRewardActivations set NETWORK_ONLY policies themselves, and favoriteMerchant reads its
 * mutation's raw response.
 */
package app.request

import api.types.ConnectionType
import api.types.Channel
import api.types.OfferFilter
import app.graphql.NativeCategoryListQuery
import app.graphql.NativeDalsaVioQuery
import app.graphql.NativeRewardAmountsQuery
import app.response2.RewardAmountsResponse
import com.fenrevio.eltetra.model.AdFactory
import com.fenrevio.eltetra.model.AdPlacementLocation
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.toNativeAdPlacementLocation
import app.graphql.NativeDiscoveryQuery
import app.graphql.NativeForYouPageQuery
import app.graphql.NativePrineVikQuery
import app.response2.ForYouPageResponse
import app.response2.ModularPageResponse
import app.response2.PrineVikResponse
import com.fenrevio.eltetra.model.Category
import com.fenrevio.eltetra.model.CategoryFilter
import com.fenrevio.eltetra.model.CategoryPreview
import com.fenrevio.eltetra.model.DeeplinkCategory
import com.fenrevio.eltetra.model.EvvaRia
import com.fenrevio.eltetra.model.EvvaRiaFactory
import com.fenrevio.eltetra.model.ModularCategory
import com.fenrevio.eltetra.model.toApolloCategoryFilter
import api.types.PaginationInput
import api.types.Platform
import app.cache2.CachedResult
import app.cache2.ResponseCacheCallback
import app.graphql.NativeActivateCashBackOfferMutation
import app.graphql.NativeAppHomePageWithRecommendedMerchantsQuery
import app.graphql.MerchantUserAttributesQuery
import app.graphql.NativeAutocompleteQuery
import app.graphql.NativeFavoriteMerchantMutation
import app.graphql.NativeFavoriteMerchantsQuery
import com.fenrevio.eltetra.model.MerchantPreview
import app.graphql.NativeCategoryPageQuery
import app.graphql.NativeRewardActivationsQuery
import app.graphql.NativeSearchLandingMerchantsQuery
import app.graphql.NativeStorePageQuery
import app.graphql.OfferDetailsQuery
import app.homepage.CompleteOfferFragment
import app.request.ElteTraApi.ResponseCallback
import app.response2.ActivateCboResponse
import app.response2.CategoryOffersResponse
import app.response2.FieldError
import app.response2.HomepageResponse
import app.response2.RewardActivationsResponse
import app.response2.SearchAutocompleteResponse
import app.search2.SearchLandingMerchants
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.Logger
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.fenrevio.eltetra.model.BonusSubmission
import com.fenrevio.eltetra.model.CategoryResult
import com.fenrevio.eltetra.model.CodeRedemption
import com.fenrevio.eltetra.model.ElteTraError
import com.fenrevio.eltetra.model.ElteTraQueryContext
import com.fenrevio.eltetra.model.Merchant
import com.fenrevio.eltetra.model.MerchantFactory
import com.fenrevio.eltetra.model.MerchantResult
import com.fenrevio.eltetra.model.OfferFactory
import com.fenrevio.eltetra.model.OfferRedemption
import com.fenrevio.eltetra.model.PrintableRedemption
import com.fenrevio.eltetra.model.RebateRedemption
import com.fenrevio.eltetra.model.RedemptionType
import com.fenrevio.eltetra.model.RewardActivation
import com.fenrevio.eltetra.model.SaleRedemption
import com.fenrevio.eltetra.model.SitewideCboOfferPreview
import com.fenrevio.eltetra.model.UnknownRedemption
import com.fenrevio.eltetra.model.toNativeClientContext
import com.fenrevio.eltetra.response.OfferDetailsResponse
import request.RequestErrors
import unnamed.RecommendedMerchantsCallback
import java.math.BigDecimal

/**
 * ElteTraApi over an Apollo client: each call enqueues its operation and maps the answer to the
 * app's models.
 */
class ApolloGraphQlApi(private val apolloClient: ApolloClient) : ElteTraApi {

    /**
     * Shared across instances: the home page size, and the one logger that every
     * ResponseCacheCallback, RecommendedMerchantsCallback and error log in this class receives.
     */
    companion object {
        /** How many collections the home page asks for. */
        const val HOMEPAGE_PAGE_SIZE = 20

        /**
         * An Apollo Logger that sends each message to app.geo.Logger.logDebug with "ElteTra" as
         * its first argument, whatever the priority, so Apollo's warnings and errors are logged
         * through the same debug call.
         */
        @JvmStatic
        val logger: Logger = object : Logger {
            // The throwable and the args are ignored: only the message text is logged, so a stack
            // trace passed by Apollo does not appear.
            override fun log(priority: Int, message: String, t: Throwable?, vararg args: Any) {
                app.geo.Logger.logDebug("ElteTra", message)
            }
        }
    }

    /**
     * Runs a query under the client's default HTTP cache and fetch policies. The
     * ResponseCacheCallback wraps the caller's callback, so that callback receives a CachedResult
     * holding the value and its cache status instead of bare data; queries that must skip the
     * cache build their call by hand instead.
     */
    private fun <D : Operation.Data, T> enqueue(query: Query<D, T, *>, callback: ApolloCall.Callback<CachedResult<T>>) {
        apolloClient.query(query).enqueue(ResponseCacheCallback(callback, logger))
    }

    /** Reports GraphQL errors and missing data as errors, else the mapped answer. */
    private fun <T, R> mapped(callback: ResponseCallback<R>, map: (T) -> R?) =
        object : ApolloCall.Callback<CachedResult<T>>() {
            override fun onResponse(response: Response<CachedResult<T>>) {
                // GraphQL errors take precedence over data: even when a partial answer came back,
                // the caller gets badRequestError and map never runs.
                if (response.hasErrors()) {
                    // The server's errors are logged here because the callback only sees the
                    // generic badRequestError.
                    RequestErrors.logResponseErrors(response, logger)
                    callback.onError(RequestErrors.badRequestError)
                    // Without this return, the code below would also call onSuccess or a second
                    // onError, so the caller would hear twice about one response.
                    return
                }
                val cached = response.data
                // map runs only on a non-null value, and a null from map counts as absence: for
                // example, getMerchant's map returns null when data.merchant() is null.
                val result = cached?.value?.let(map)
                // A null CachedResult and a null mapped value both end as missingDataError, so
                // each response leads to exactly one callback call.
                if (cached == null || result == null) {
                    callback.onError(RequestErrors.missingDataError)
                } else {
                    // The cache status from CachedResult is passed through, so callers can tell a
                    // cached answer from a fresh one.
                    callback.onSuccess(result, cached.cacheStatus)
                }
            }

            override fun onFailure(e: ApolloException) {
                // Network and other Apollo failures arrive here and are wrapped in an
                // ElteTraError; map is not called.
                callback.onError(ElteTraError(e))
            }
        }

    /**
     * The only query here whose answer goes through RecommendedMerchantsCallback rather than
     * mapped; that callback also receives carouselPosition, the place where the recommended stores
     * carousel is put in.
     */
    override fun getHomepage(
        callback: ResponseCallback<HomepageResponse>,
        context: ElteTraQueryContext,
        udid: String,
        carouselPosition: Int
    ) {
        // Paging sets only first = HOMEPAGE_PAGE_SIZE (20) and no after cursor, so each call asks
        // for the first 20 collections, and this method cannot ask for later ones.
        val query = NativeAppHomePageWithRecommendedMerchantsQuery.builder()
            .context(context.toNativeClientContext())
            .paging(PaginationInput.builder().setFirst(HOMEPAGE_PAGE_SIZE).build())
            .udid(udid)
            .build()
        enqueue(query, RecommendedMerchantsCallback(callback, logger, carouselPosition))
    }

    override fun getMerchant(
        callback: ResponseCallback<Merchant>,
        uuid: String,
        latitude: BigDecimal?,
        longitude: BigDecimal?,
        connectionType: ConnectionType
    ) {
        // The store uuid fills two of the query's arguments. Input.fromNullable marks latitude and
        // longitude as given even when they are null, so a missing location is sent as an explicit
        // null rather than left out.
        val query = NativeStorePageQuery(uuid, uuid, Input.fromNullable(latitude), Input.fromNullable(longitude), connectionType)
        // A missing merchant makes the map return null, so the caller gets missingDataError. A
        // missing offers page only leaves out the page's offers, title and count, which fall back
        // below.
        enqueue(query, mapped(callback) { data: NativeStorePageQuery.Data ->
            data.merchant()?.let { merchant ->
                val page = data.nativeOffersForPage()
                // Geo-targeted offers come first and the page's offer edges follow them; for
                // example, 2 geo-targeted and 5 page offers give a list of 7 in that order, with
                // nothing removed as a duplicate.
                val offers = data.geoTargetedOffersForNativeStorePage().map {
                    OfferFactory.createOfferPreview(it.fragments().displayOfferPreviewFragment())
                } + page?.offers()?.displayOfferEdges().orEmpty().map {
                    OfferFactory.createOfferPreview(it.displayOffer().fragments().displayOfferPreviewFragment())
                }
                // With no offers page, title falls back to the merchant's domain and offerCount to
                // the combined list's size (7 in the example above); with a page, its
                // totalOfferCount is used as the server sent it.
                Merchant(
                    uuid = merchant.id(),
                    title = page?.title() ?: merchant.domain(),
                    logoUrl = merchant.logoUrl(),
                    dynamicLogoUrl = merchant.dynamicLogoUrl(),
                    domain = merchant.domain(),
                    buttonNetwork = merchant.buttonNetwork(),
                    affiliateLink = merchant.affiliateLink(),
                    category = merchant.category(),
                    offerCount = page?.totalOfferCount() ?: offers.size,
                    labels = merchant.labels(),
                    offers = offers,
                    sitewideCbo = merchant.nativeSitewideCBO()?.let {
                        // Built from the sitewide CBO's savings preview fragment; sitewideCbo is
                        // null when the merchant has none.
                        SitewideCboOfferPreview(OfferFactory.createOfferPreviewFromSavings(it.fragments().savingsPreviewFragment()))
                    }
                )
            }
        })
    }

    override fun getSearchLandingMerchants(callback: ResponseCallback<SearchLandingMerchants>, udid: String?) {
        // udid goes through Input.fromNullable, so a null udid is sent as an explicit null. A
        // missing collection gives missingDataError, while an empty merchant list is a success.
        enqueue(NativeSearchLandingMerchantsQuery(Input.fromNullable(udid)), mapped(callback) { data: NativeSearchLandingMerchantsQuery.Data ->
            data.nativeSearchLandingMerchantsForUser()?.let { collection ->
                SearchLandingMerchants(collection.title(), collection.merchants().map {
                    // Each preview also takes the merchant's sitewide CBO discount fragment, or
                    // null when the merchant has no sitewide CBO.
                    MerchantFactory.createMerchantPreview(it.fragments().merchantPreviewFragment(),
                        it.nativeSitewideCBO()?.fragments()?.sitewideCboDiscountFragment())
                })
            }
        })
    }

    override fun getMerchantUserAttributes(callback: ResponseCallback<Boolean>, uuid: String) {
        // isFavorited is taken as the answer. A missing merchant or userAttributes makes the map
        // return null, so the caller gets missingDataError, not false.
        enqueue(MerchantUserAttributesQuery(uuid), mapped(callback) { data: MerchantUserAttributesQuery.MerchantUserAttributesData ->
            data.merchant()?.userAttributes()?.isFavorited
        })
    }

    /**
     * Unlike the queries, this mutation goes through neither enqueue nor mapped. Its callback
     * reads the raw mutation Data, with no CachedResult, so success is always reported as
     * ResultSource.NEW.
     */
    override fun favoriteMerchant(callback: ResponseCallback<Boolean>, uuid: String, isFavorited: Boolean) {
        apolloClient.mutate(NativeFavoriteMerchantMutation(uuid, isFavorited))
            .enqueue(object : ApolloCall.Callback<NativeFavoriteMerchantMutation.Data>() {
                override fun onResponse(response: Response<NativeFavoriteMerchantMutation.Data>) {
                    val done = response.data?.nativeFavoriteMerchant()
                    // Server errors and a null result both end as badRequestError, whereas mapped
                    // uses missingDataError for absent data. Otherwise done, the server's Boolean,
                    // is passed on as it came, so false is a success too.
                    if (response.hasErrors() || done == null) callback.onError(RequestErrors.badRequestError)
                    else callback.onSuccess(done, ElteTraApi.ResultSource.NEW)
                }

                // A network or other Apollo failure is wrapped in an ElteTraError, as in mapped.
                override fun onFailure(e: ApolloException) = callback.onError(ElteTraError(e))
            })
    }

    /**
     * Both the HTTP cache policy and the response fetcher are NETWORK_ONLY, so neither the HTTP
     * cache nor Apollo's normalized cache answers; the call is built by hand because enqueue would
     * use the client's defaults. No favorites give an empty list and a success, while a missing
     * member gives missingDataError.
     */
    override fun getFavoriteMerchants(callback: ResponseCallback<List<MerchantPreview>>) {
        // The member's own stores, which a favorite button changes: asked of the server each time.
        apolloClient.query(NativeFavoriteMerchantsQuery()).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .enqueue(ResponseCacheCallback(mapped(callback) { data: NativeFavoriteMerchantsQuery.Data ->
                data.member()?.favoriteMerchants()?.map { MerchantFactory.createMerchantPreview(it.merchantPreviewFragment()) }
            }, logger))
    }

    override fun getSearchAutocomplete(callback: ResponseCallback<SearchAutocompleteResponse>, prefix: String) {
        // Platform is always ANDROID for this query.
        val query = NativeAutocompleteQuery.builder().prefix(prefix).platform(Platform.ANDROID).build()
        // Absent sites or categories give empty lists, and an item lacking a uuid (or tag) or a
        // title is dropped, so one incomplete entry does not fail the whole answer. Only a missing
        // content or autocomplete gives missingDataError.
        enqueue(query, mapped(callback) { data: NativeAutocompleteQuery.Data ->
            data.content()?.autocomplete?.let { autocomplete ->
                SearchAutocompleteResponse(
                    merchants = autocomplete.sites?.items.orEmpty().mapNotNull { item ->
                        item.uuid()?.let { uuid -> item.title()?.let { MerchantResult(it, uuid) } }
                    },
                    categories = autocomplete.categories?.items.orEmpty().mapNotNull { item ->
                        item.tag?.let { tag -> item.title()?.let { CategoryResult(it, tag) } }
                    }
                )
            }
        })
    }

    override fun getOfferById(callback: ResponseCallback<OfferDetailsResponse>, id: String) {
        // Offer fields come from the inner offer's CompleteOfferFragment. Anchor text, display
        // title, exclusions and the display-link override come from the outer details object. A
        // missing offer gives missingDataError.
        enqueue(OfferDetailsQuery(id), mapped(callback) { data: OfferDetailsQuery.OfferDetailsData ->
            data.offer()?.let { details ->
                val offer = details.offer().fragments().completeOfferFragment()
                // This one merchant supplies the preview as well as the store-level affiliate
                // link, button network and removesOutclicks.
                val merchant = offer.merchant()
                // Each redemption is turned into its model by offerRedemption below, keeping the
                // server's order.
                OfferDetailsResponse(
                    id = offer.uuid(),
                    merchantPreview = MerchantFactory.createMerchantPreview(merchant.fragments().merchantPreviewFragment()),
                    storeAffiliateLink = merchant.affiliateLink(),
                    buttonNetwork = merchant.buttonNetwork(),
                    offerAffiliateLink = offer.affiliateLink(),
                    anchorText = details.anchorText(),
                    displayTitle = details.displayTitle(),
                    exclusionsString = details.exclusionsStr(),
                    overrideDisplayLink = details.overrideDisplayLink(),
                    redemptions = offer.redemptions().map(::offerRedemption),
                    restrictions = offer.restrictions(),
                    removesOutclicks = merchant.removesOutclicks()
                )
            }
        })
    }

    /** One way to redeem an offer, by the kind of redemption the server sent. */
    private fun offerRedemption(redemption: CompleteOfferFragment.Redemption): OfferRedemption {
        // The channel is parsed once from the raw value and given to whichever redemption type is
        // built below.
        val channel = OfferRedemption.parseRedemptionChannel(redemption.channel())
        // with(redemption) lets each branch call the getters unqualified. Each is check
        // smart-casts this, which gives access to a subtype's own field, such as code(),
        // printableUrl() or restrictionsLink().
        return with(redemption) {
            // Each known subtype pairs with a fixed RedemptionType, with CASHBACK for rebates. Any
            // other subtype becomes UnknownRedemption with only the shared fields, so an unmatched
            // kind never fails the offer.
            when (this) {
                is CompleteOfferFragment.CodeRedemption2 -> CodeRedemption(channel, RedemptionType.CODE, description(),
                    expirationDate(), outclickUrl(), title(), mWebDisplayLink(), code())
                is CompleteOfferFragment.PrintableRedemption2 -> PrintableRedemption(channel, RedemptionType.PRINTABLE,
                    description(), expirationDate(), outclickUrl(), mWebDisplayLink(), title(), printableUrl())
                is CompleteOfferFragment.RebateRedemption2 -> RebateRedemption(channel, RedemptionType.CASHBACK,
                    description(), expirationDate(), outclickUrl(), mWebDisplayLink(), title(), restrictionsLink())
                is CompleteOfferFragment.SaleRedemption2 -> SaleRedemption(channel, RedemptionType.SALE, description(),
                    expirationDate(), outclickUrl(), mWebDisplayLink(), title())
                else -> UnknownRedemption(channel, RedemptionType.UNKNOWN, description(), expirationDate(),
                    outclickUrl(), mWebDisplayLink(), title())
            }
        }
    }

    override fun getCategoryOffers(
        callback: ResponseCallback<CategoryOffersResponse>,
        categoryId: String,
        pageSize: Int,
        cursor: String?
    ) {
        // Paging sets first = pageSize and after = cursor; for example, pageSize 20 with a cursor
        // asks for up to 20 offers after that cursor.
        val paging = PaginationInput.builder().setFirst(pageSize).setAfter(cursor).build()
        // The paging input is always sent, never absent.
        val query = NativeCategoryPageQuery(categoryId, Input.fromNullable(paging))
        // hasNextPage and nextCursor come from the page's pageInfo. A missing page gives
        // missingDataError, while a page with no offers is a success with an empty list.
        enqueue(query, mapped(callback) { data: NativeCategoryPageQuery.Data ->
            data.nativeOffersForPage()?.let { page ->
                CategoryOffersResponse(
                    hasNextPage = page.offers().pageInfo().hasNextPage(),
                    nextCursor = page.offers().pageInfo().nextCursor(),
                    data = page.offers().displayOfferEdges().map {
                        OfferFactory.createOfferPreview(it.displayOffer().fragments().displayOfferPreviewFragment())
                    },
                    pageTitle = page.title(),
                    totalOfferCount = page.totalOfferCount()
                )
            }
        })
    }

    override fun getRewardActivations(callback: ResponseCallback<RewardActivationsResponse>, pageSize: Int, cursor: String?) {
        // The cursor is sent as nextCursor, while the answer reports pageInfo's endCursor. Edges
        // whose node is neither an activation nor a bonus map to null and are dropped, and a null
        // edge list gives an empty page, not an error. A missing member, rewards or dashboard
        // items gives missingDataError.
        val query = NativeRewardActivationsQuery.builder().pageSize(pageSize).nextCursor(cursor).build()
        // The member's own rewards: asked of the server each time, never answered from the cache.
        apolloClient.query(query).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .enqueue(ResponseCacheCallback(mapped(callback) { data: NativeRewardActivationsQuery.Data ->
                data.member()?.rewards()?.dashboardItems()?.let { items ->
                    RewardActivationsResponse(
                        hasNextPage = items.pageInfo().hasNextPage(),
                        endCursor = items.pageInfo().endCursor(),
                        rewardActivations = items.edges().orEmpty().mapNotNull { cashBackActivation(it.node().fragments()) }
                    )
                }
            }, logger))
    }

    /** A dashboard item: an activation of a cash-back offer, or a bonus. */
    private fun cashBackActivation(item: NativeRewardActivationsQuery.Node.Fragments) =
        item.rewardActivationFragment()?.let { activation ->
            val applied = activation.appliedOffers().orEmpty().map { it.fragments().cashBackOfferFragment() }
            // Only the first entry of each list is read below; a null list is treated as empty.
            val unfulfilled = activation.unfulfilledOffers().orEmpty().map { it.fragments().cashBackOfferFragment() }
            // offerActivated is the title of the first applied offer, else of the first
            // unfulfilled one; for example, no applied and two unfulfilled offers give the first
            // unfulfilled title, with appliedRewardAmount null. An item that is not an activation
            // is tried as a bonus submission, and one that is neither gives null.
            RewardActivation(
                status = activation.status(),
                id = activation.id(),
                createdAt = activation.createdAt(),
                orderTimestamp = activation.orderDetails()?.timestamp(),
                orderTotal = activation.orderDetails()?.total(),
                payoutTimestamp = activation.payoutTimestamp(),
                expirationTimestamp = activation.expirationTimestamp(),
                estimatedPayoutDate = activation.estimatedPayoutDate(),
                merchantTitle = activation.merchant()?.title(),
                rebateType = activation.rebateType(),
                rejectionReason = activation.rejectionReason(),
                appliedRewardAmount = applied.firstOrNull()?.rewardAmount(),
                offerActivated = (applied + unfulfilled).firstOrNull()?.title(),
                unfulfilledRewardAmount = unfulfilled.firstOrNull()?.rewardAmount()
            )
        } ?: item.bonusSubmissionFragment()?.let { bonus ->
            BonusSubmission(bonus.status(), bonus.id(), bonus.payoutTitle(), bonus.payoutText(), bonus.payoutAmount(),
                bonus.merchant()?.title(), bonus.payoutTimestamp())
        }

    override fun getCategories(callback: ResponseCallback<List<CategoryPreview>>) {
        // Every category is kept: the three known subtypes map to ModularCategory,
        // DeeplinkCategory or Category, and any other subtype becomes a plain Category with a null
        // tag. An empty list is a success.
        enqueue(NativeCategoryListQuery(), mapped(callback) { data: NativeCategoryListQuery.Data ->
            data.categories2().map { category ->
                when (category) {
                    is NativeCategoryListQuery.AsDiscoveryExperienceCategory ->
                        ModularCategory(category.name(), category.imageUrl(), category.modularPageId(), category.cardBgColor())
                    is NativeCategoryListQuery.AsDeeplinkCategory ->
                        DeeplinkCategory(category.name(), category.imageUrl(), category.deeplinkUrl(), category.cardBgColor())
                    is NativeCategoryListQuery.AsStandardCategory ->
                        Category(category.name(), category.imageUrl(), category.categoryTag(), category.cardBgColor())
                    else -> Category(category.name(), category.imageUrl(), null, category.cardBgColor())
                }
            }
        })
    }

    override fun getForYouPage(callback: ResponseCallback<ForYouPageResponse>, offerUuid: String?, udid: String?) {
        // Both offerUuid and udid may be null and are passed to the builder as they are.
        val query = NativeForYouPageQuery.builder().setOfferUuid(offerUuid).setUdid(udid).build()
        // A missing page gives missingDataError, and a null block list gives a page with no
        // blocks.
        enqueue(query, mapped(callback) { data: NativeForYouPageQuery.Data ->
            data.nativeForYouPage()?.let { page ->
                ForYouPageResponse(page.title(), page.modularBlocks().orEmpty().mapNotNull { block ->
                    val fragments = block.fragments()
                    // Each block is tried as a spotlight, then a savings block, then a merchant
                    // collection. If a fragment is present but its factory returns null, the elvis
                    // moves on to the next kind, and a block that yields nothing is dropped.
                    fragments.spotlightSavingsFragment()?.let { EvvaRiaFactory.getSpotlightOffer(it) }
                        ?: fragments.nativeSavingsBlockFragment()?.let { EvvaRiaFactory.getOfferCollectionFromSavingsBlock(it) }
                        ?: fragments.merchantCollectionFragment()?.let { EvvaRiaFactory.getMerchantCollection(it) }
                })
            }
        })
    }

    override fun getModularPage(callback: ResponseCallback<ModularPageResponse>, entryId: String) {
        // A missing modular page gives missingDataError, and a null block list gives no blocks.
        enqueue(NativeDiscoveryQuery(entryId), mapped(callback) { data: NativeDiscoveryQuery.Data ->
            data.modularPage()?.let { page ->
                ModularPageResponse(page.title(), page.subtitle(), page.image(), page.modularBlocks().orEmpty().mapNotNull { block ->
                    val fragments = block.fragments()
                    // The fallthrough works as on the For You page, in the order offer collection,
                    // merchant collection, editorial collection, spotlight ad. The explicit type
                    // arguments on the last let make its result EvvaRia, the type the chain
                    // shares.
                    fragments.offerCollectionFragment()?.let { EvvaRiaFactory.getOfferCollection(it) }
                        ?: fragments.merchantCollectionFragment()?.let { EvvaRiaFactory.getMerchantCollection(it) }
                        ?: fragments.editorialCollectionFragment()?.let { EvvaRiaFactory.getEditorialCollection(it) }
                        ?: fragments.spotlightAdFragment()?.let<_, EvvaRia> { EvvaRiaFactory.getSpotlightAd(it) }
                })
            }
        })
    }

    override fun getPrineVikPage(callback: ResponseCallback<PrineVikResponse>, context: ElteTraQueryContext, filter: CategoryFilter?) {
        // The offers are always limited to the in-store channel with an in-store solution; only
        // the context's place and the optional filter vary.
        val criteria = OfferFilter.builder().channel(Channel.IN_STORE).inStoreSolution(true).build()
        // The second argument is Input.absent(), so it is left out of the request. A null filter
        // gives an empty category list, and a given filter gives a list of one.
        val query = NativePrineVikQuery(criteria, Input.absent(), context.toNativeClientContext(),
            listOfNotNull(filter?.toApolloCategoryFilter()))
        // The count is the number of savings in savingsSearch, or 0 when savingsSearch or its
        // savings are absent. Collections whose factory returns null are dropped, and a missing
        // page gives missingDataError.
        enqueue(query, mapped(callback) { data: NativePrineVikQuery.Data ->
            data.nativeInstoreMerchantOffersPage()?.let { page ->
                PrineVikResponse(page.title(), data.savingsSearch()?.savings().orEmpty().size, page.contents().mapNotNull {
                    EvvaRiaFactory.getCollapsibleOfferCollection(it.fragments().collapsibleOfferCollectionFragment())
                })
            }
        })
    }

    override fun getAdPlacements(callback: ResponseCallback<List<AdPreview>>, context: ElteTraQueryContext, placementLocation: AdPlacementLocation) {
        // The placement location is converted with toNativeAdPlacementLocation and sent with the
        // context.
        val query = NativeDalsaVioQuery(context.toNativeClientContext(), placementLocation.toNativeAdPlacementLocation())
        // A null placement list gives missingDataError, while an empty one is a success with no
        // ads.
        enqueue(query, mapped(callback) { data: NativeDalsaVioQuery.Data ->
            data.nativeDalsaVio()?.map { AdFactory.createAdPreview(it.fragments().displayAdPreviewFragment()) }
        })
    }

    override fun activateCashBackOffer(callback: ResponseCallback<ActivateCboResponse>, offerId: String) {
        // Platform is always ANDROID for this mutation.
        val mutation = NativeActivateCashBackOfferMutation.builder().setUuid(offerId).setPlatform(Platform.ANDROID).build()
        // Unlike favoriteMerchant, this mutation goes through ResponseCacheCallback and mapped, so
        // GraphQL errors give badRequestError. The result is a union: a MutationResult gives its
        // success flag and no field errors, a FieldErrors result gives false with each error's
        // field, message and type, and any other member maps to null and so to missingDataError.
        apolloClient.mutate(mutation).enqueue(ResponseCacheCallback(
            mapped(callback) { data: NativeActivateCashBackOfferMutation.Data ->
                when (val result = data.activateCashBackOffer()) {
                    is NativeActivateCashBackOfferMutation.AsMutationResult -> ActivateCboResponse(result.success(), null)
                    is NativeActivateCashBackOfferMutation.AsFieldErrors -> ActivateCboResponse(false,
                        result.fieldErrors().map { FieldError(it.field(), it.message(), it.type()) })
                    else -> null
                }
            }, logger))
    }

    override fun getRewardAmounts(callback: ResponseCallback<RewardAmountsResponse>) {
        // Needs both the member and its rewards, else missingDataError. The response takes the
        // ledger's balance, then the cash-back totals' pending and sent amounts, in that order.
        enqueue(NativeRewardAmountsQuery.builder().build(), mapped(callback) { data: NativeRewardAmountsQuery.Data ->
            data.member()?.rewards()?.let { rewards ->
                RewardAmountsResponse(rewards.ledger().balance(), rewards.cashBackTotals().pending(), rewards.cashBackTotals().sent())
            }
        })
    }
}
