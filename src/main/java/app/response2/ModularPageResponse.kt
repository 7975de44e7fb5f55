/*
 * A modular page with a title, an optional subtitle, an image URL and its blocks.
 */
package app.response2

import com.fenrevio.eltetra.model.EvvaRia

data class ModularPageResponse(
    val title: String,
    val subtitle: String?,
    val imageUrl: String,
    override val modularBlocks: List<EvvaRia>
) : PageResponse
