/*
 * A titled page whose content is a list of modular blocks.
 */
package app.response2

import com.fenrevio.eltetra.model.EvvaRia

data class ForYouPageResponse(
    val title: String,
    override val modularBlocks: List<EvvaRia>
) : PageResponse
