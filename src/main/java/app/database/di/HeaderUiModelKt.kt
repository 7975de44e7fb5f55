/*
 * Builds a list's header: subtitle is always null, and see-more is on when displayViewAll is true
 * or a viewMoreLink exists.
 */
package app.database.di

import com.fenrevio.eltetra.model.EvvaRiaList

fun EvvaRiaList<*>.toHeaderUiModel() : HeaderUiModel {
    return HeaderUiModel(
        title = this.title,
        subtitle = null,
        hasSeeMore = this.displayViewAll || this.viewMoreLink != null,
        seeMoreText = this.viewMoreLink?.text,
    )
}
