/*
 * Fetches one entry's modular page: getModularPage runs inside elteTraResource, which supplies its
 * first argument, and the answer returns as an AsyncResource.
 */
package app.weltelix

import app.asyncresource.AsyncResource
import app.request.ElteTraApi
import app.response2.ModularPageResponse

/** Loads the modular (discovery) pages. */
class SearchLoader(private val elteTraApi: ElteTraApi) {
    suspend fun fetchProduct(entryId: String): AsyncResource<ModularPageResponse, String> =
        elteTraResource { elteTraApi.getModularPage(it, entryId) }
}
