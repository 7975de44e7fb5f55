package app.response2

import com.fenrevio.eltetra.model.RecommenderList

/**
 * The home page: its greeting and its lists, in order; recommenderLists is mutable so that the
 * recommended stores carousel can be put in.
 */
data class HomepageResponse(
    val greetingMessage: String?,
    val greetingSubtitle: String?,
    val hasNextPage: Boolean,
    val nextCursor: String?,
    val recommenderLists: MutableList<RecommenderList<*>>
)
