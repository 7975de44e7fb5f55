/*
 * A titled page of modular blocks that also reports a count of results.
 */
package app.response2

import com.fenrevio.eltetra.model.EvvaRia

data class PrineVikResponse(
    val title: String,
    val numResults: Int,
    override val modularBlocks: List<EvvaRia>
) : PageResponse
