package app.response2

import com.fenrevio.eltetra.model.RecommenderList

/**
 * The star projection lets lists with different item types share one collection.
 */
data class HomepageResponse(
    val greetingMessage: String?,
    val greetingSubtitle: String?,
    val hasNextPage: Boolean,
    val nextCursor: String?,
    val recommenderLists: List<RecommenderList<*>>
)
