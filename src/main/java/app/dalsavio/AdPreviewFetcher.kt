/*
 * Fetches the ad previews for one placement location through ElteTraApi and wraps the outcome in
 * an AsyncResource.
 */
package app.dalsavio

import app.asyncresource.AsyncResource
import app.request.ElteTraApi
import app.weltelix.elteTraResource
import com.fenrevio.eltetra.model.AdPlacementLocation
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.ElteTraQueryContext

/** Fetches the ads placed on a screen for a place. */
class AdPreviewFetcher(private val elteTraApi: ElteTraApi) {
    /**
     * The lambda's parameter, supplied by elteTraResource, goes first; the query context and
     * placement pass through unchanged, and failures carry a String.
     */
    suspend fun fetchAds(queryContext: ElteTraQueryContext, placementLocation: AdPlacementLocation): AsyncResource<List<AdPreview>, String> =
        elteTraResource { elteTraApi.getAdPlacements(it, queryContext, placementLocation) }
}
