/*
 * One page of cash-back activations, with a cursor for fetching more.
 */
package app.response2

import com.fenrevio.eltetra.model.CashBackActivation

data class RewardActivationsResponse(
    val hasNextPage: Boolean,
    val endCursor: String?,
    val rewardActivations: List<CashBackActivation>
)
