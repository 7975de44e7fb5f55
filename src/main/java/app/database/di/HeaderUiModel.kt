/*
 * Holds the text and see-more state for one section header.
 */
package app.database.di

data class HeaderUiModel(
    val title: String?,
    val subtitle: String?,
    val hasSeeMore: Boolean?,
    val seeMoreText: String?,
)
