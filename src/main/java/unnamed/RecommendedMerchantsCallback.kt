/*
 * Turns an Apollo home-page query result into a HomepageResponse and splices a
 * recommended-merchants carousel into its recommender lists before reporting to the wrapped
 * ResponseCallback. onResponse maps each recommended merchant, plus its optional sitewide CBO
 * discount, to a merchant preview, and maps the native homepage fragment separately. It then
 * inserts the carousel at carouselPosition, capped to the list size. A response with errors, a
 * missing homepage fragment and a transport failure all end in callback.onError; otherwise
 * onSuccess gets the homepage and the cache status.
 */
package unnamed

import app.cache2.CachedResult
import com.apollographql.apollo.exception.ApolloException
import com.fenrevio.eltetra.model.MerchantFactory
import com.fenrevio.eltetra.model.MerchantRecommenderList
import com.fenrevio.eltetra.model.ElteTraError
import app.graphql.NativeAppHomePageWithRecommendedMerchantsQuery.Data
import app.request.ElteTraApi.ResponseCallback
import request.RequestErrors
import app.response2.HomepageResponse
import app.response2.HomepageResponseMapper
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.Logger
import com.apollographql.apollo.api.Response

/** Populates the home page response with recommended merchants. */
class RecommendedMerchantsCallback(
    private val callback: ResponseCallback<HomepageResponse>,
    private val logger: Logger,
    private val carouselPosition: Int
) : ApolloCall.Callback<CachedResult<Data>>() {

  override fun onResponse(response: Response<CachedResult<Data>>) {
    // When the response has errors, errors are logged and badRequestError is reported; the homepage is never
    // built or reported.
    if (response.hasErrors()) {
      RequestErrors.logResponseErrors(response, logger)
      callback.onError(RequestErrors.badRequestError)
      return
    }

    val recommendedMerchantsResponse =
        response.data?.value?.recommendedMerchantsForUser()?.mapNotNull {
          val merchant = it.fragments().merchantPreviewFragment()
          val cboInfo = it.nativeSitewideCBO()?.fragments()?.sitewideCboDiscountFragment()
          MerchantFactory.createMerchantPreview(merchant, cboInfo)
        }
    val nativeHomepageResponse =
        response.data?.value?.nativeAppHomePage()?.fragments()?.nativeHomepageFragment()?.let {
          HomepageResponseMapper.fromNativeFragment(it)
        }

    // A null or empty recommendation list leaves the homepage unchanged.
    if (recommendedMerchantsResponse != null && recommendedMerchantsResponse.isNotEmpty()) {
      // With no modules, the recommended merchants carousel becomes the first one.
      val missingRecommendedMerchantsCarousel =
          nativeHomepageResponse?.recommenderLists?.isEmpty() == true
      if (missingRecommendedMerchantsCarousel) {
        // The !! holds because isEmpty() == true can only be true when the homepage and its list
        // are non-null.
        nativeHomepageResponse!!.recommenderLists.add(
            MerchantRecommenderList(
                "Carousel0",
                "Your Recommended Stores",
                null,
                recommendedMerchantsResponse.size,
                false,
                null,
                recommendedMerchantsResponse))
      } else {
        // Capping keeps the index inside the list, e.g. carouselPosition 5 with 3 lists gives
        // index 3, so the carousel is appended last with id "Carousel3".
        val carouselPositionCapped =
            nativeHomepageResponse?.recommenderLists?.size?.let {
              Math.min(
                  carouselPosition, it)
            }
        // The capped index is null only when there is no homepage, so nothing is inserted and
        // missingDataError follows.
        carouselPositionCapped?.let {
          nativeHomepageResponse!!.recommenderLists.add(
              it,
              MerchantRecommenderList(
                  "Carousel$carouselPositionCapped",
                  "Your Recommended Stores",
                  null,
                  recommendedMerchantsResponse.size,
                  false,
                  null,
                  recommendedMerchantsResponse))
        }
      }
    }

    // Recommended merchants alone are not enough; without a homepage fragment the request is
    // reported as missing data.
    if (nativeHomepageResponse == null) {
      callback.onError(RequestErrors.missingDataError)
    } else {
      // data is non-null here because nativeHomepageResponse was read from it.
      callback.onSuccess(nativeHomepageResponse, response.data!!.cacheStatus)
    }
  }

  /**
   * Network or parsing failures reach the caller wrapped in an ElteTraError rather than as the raw
   * ApolloException.
   */
  override fun onFailure(e: ApolloException) {
    callback.onError(ElteTraError(e))
  }

  companion object
}
