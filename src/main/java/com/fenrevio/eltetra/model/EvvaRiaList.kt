/*
 * Shared shape of titled list components, with view-all off unless overridden.
 */
package com.fenrevio.eltetra.model

sealed interface EvvaRiaList<T> : EvvaRia {

    val title: String

    val contents: List<T>

    val viewMoreLink: ViewMoreLink?

    val displayViewAll: Boolean
        get() = false
}
