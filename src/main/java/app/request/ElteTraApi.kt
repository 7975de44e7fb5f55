package app.request

import api.types.ConnectionType
import app.response2.ActivateCboResponse
import app.response2.CategoryOffersResponse
import app.response2.ForYouPageResponse
import app.response2.ModularPageResponse
import app.response2.PrineVikResponse
import app.response2.RewardAmountsResponse
import app.response2.HomepageResponse
import app.response2.RewardActivationsResponse
import app.response2.SearchAutocompleteResponse
import app.search2.SearchLandingMerchants
import com.fenrevio.eltetra.model.CategoryFilter
import com.fenrevio.eltetra.model.CategoryPreview
import com.fenrevio.eltetra.model.AdPlacementLocation
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.ElteTraError
import com.fenrevio.eltetra.model.ElteTraQueryContext
import com.fenrevio.eltetra.model.Merchant
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.response.OfferDetailsResponse
import java.math.BigDecimal

/**
 * The app's GraphQL API (ElteTra): each call runs one operation and answers on its callback, with
 * whether the answer came from the cache. ApolloGraphQlApi is the implementation.
 */
interface ElteTraApi {

    enum class ResultSource { NEW, CACHED }

    interface ResponseCallback<T> {
        fun onSuccess(response: T, cacheStatus: ResultSource)
        fun onError(error: ElteTraError)
    }

    /** The home page's collections, with the recommended stores carousel put in at carouselPosition. */
    fun getHomepage(
        callback: ResponseCallback<HomepageResponse>,
        context: ElteTraQueryContext,
        udid: String,
        carouselPosition: Int
    )

    /** A store (merchant) page by the store's uuid, with its offers. */
    fun getMerchant(
        callback: ResponseCallback<Merchant>,
        uuid: String,
        latitude: BigDecimal?,
        longitude: BigDecimal?,
        connectionType: ConnectionType
    )

    /** The stores that the search screen shows before anything is typed, for this device. */
    fun getSearchLandingMerchants(callback: ResponseCallback<SearchLandingMerchants>, udid: String?)

    /** Whether a store is among the signed-in user's favorites. */
    fun getMerchantUserAttributes(callback: ResponseCallback<Boolean>, uuid: String)

    /** Adds a store to the signed-in user's favorites or removes it; answers whether the server did. */
    fun favoriteMerchant(callback: ResponseCallback<Boolean>, uuid: String, isFavorited: Boolean)

    /** The signed-in user's favorite stores. */
    fun getFavoriteMerchants(callback: ResponseCallback<List<MerchantPreview>>)

    /** Stores and categories whose titles start with the typed text. */
    fun getSearchAutocomplete(callback: ResponseCallback<SearchAutocompleteResponse>, prefix: String)

    /** An offer's details: its store and every way to redeem it. */
    fun getOfferById(callback: ResponseCallback<OfferDetailsResponse>, id: String)

    /** One page of a category's offers, after the cursor (from the start when it is null). */
    fun getCategoryOffers(
        callback: ResponseCallback<CategoryOffersResponse>,
        categoryId: String,
        pageSize: Int,
        cursor: String?
    )

    /** One page of the signed-in member's cash-back activations, after the cursor (from the start when it is null). */
    fun getRewardActivations(callback: ResponseCallback<RewardActivationsResponse>, pageSize: Int, cursor: String?)

    /** The categories the home and search screens offer: native, modular and deep-linked ones. */
    fun getCategories(callback: ResponseCallback<List<CategoryPreview>>)

    /** The For You page of a device (udid), led by the offer it was opened for, if any. */
    fun getForYouPage(callback: ResponseCallback<ForYouPageResponse>, offerUuid: String?, udid: String?)

    /** A modular (discovery) page by its entry id. */
    fun getModularPage(callback: ResponseCallback<ModularPageResponse>, entryId: String)

    /** The in-store offers of the stores near the context's place, of one kind of store or of all. */
    fun getPrineVikPage(callback: ResponseCallback<PrineVikResponse>, context: ElteTraQueryContext, filter: CategoryFilter?)

    /** The ads placed on a screen (placementLocation) for the context's place. */
    fun getAdPlacements(callback: ResponseCallback<List<AdPreview>>, context: ElteTraQueryContext, placementLocation: AdPlacementLocation)

    /** Activates an offer's cash back for the signed-in member: whether it took, or the fields it refused. */
    fun activateCashBackOffer(callback: ResponseCallback<ActivateCboResponse>, offerId: String)

    /** The signed-in member's cash-back amounts: the balance, what is pending and what was sent. */
    fun getRewardAmounts(callback: ResponseCallback<RewardAmountsResponse>)
}
