package app.weltelix

import app.asyncresource.AsyncResource
import app.request.ElteTraApi
import app.response2.PrineVikResponse
import com.fenrevio.eltetra.model.CategoryFilter
import com.fenrevio.eltetra.model.ElteTraQueryContext

/** Loads the in-store offers near a place, of the stores of one kind (or of all). */
class CategoryOfferLoader(private val elteTraApi: ElteTraApi) {
    suspend fun fetchCategoryOffers(context: ElteTraQueryContext, filter: CategoryFilter?): AsyncResource<PrineVikResponse, String> =
        elteTraResource { elteTraApi.getPrineVikPage(it, context, filter) }
}
