/*
 * Shared contract for page responses, each of which exposes a list of modular blocks.
 */
package app.response2

import com.fenrevio.eltetra.model.EvvaRia

interface PageResponse {
    val modularBlocks: List<EvvaRia>
}
