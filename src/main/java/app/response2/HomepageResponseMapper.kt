/*
 * Builds a HomepageResponse from a NativeHomepageFragment by copying its greeting and subtitle and
 * turning its collections into recommender lists.
 */
package app.response2

import app.homepage.NativeHomepageFragment
import com.fenrevio.eltetra.model.RecommenderListFactory

object HomepageResponseMapper {

    fun fromNativeFragment(nativeHomepageFragment: NativeHomepageFragment): HomepageResponse {
        // Paging is fixed at no next page with a null cursor; toMutableList makes a new list to
        // fit the MutableList field.
        return HomepageResponse(
            greetingMessage = nativeHomepageFragment.greeting(),
            greetingSubtitle = nativeHomepageFragment.subTitle(),
            hasNextPage = false,
            nextCursor = null,
            recommenderLists = RecommenderListFactory.createRecommenderLists(nativeHomepageFragment.collections()).toMutableList()
        )
    }
}
