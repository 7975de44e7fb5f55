/*
 * Reward balances: the ledger as an Int, pending and sent cash back as strings.
 */
package app.response2

data class RewardAmountsResponse(
    val ledgerBalance: Int,
    val pendingCashBackBalance: String,
    val sentCashBackBalance: String
)
