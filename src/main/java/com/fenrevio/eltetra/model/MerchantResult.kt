/*
 * Merchant search hit whose key defaults to its uuid, typed as a merchant.
 */
package com.fenrevio.eltetra.model

data class MerchantResult(
    override val title: String,
    val uuid: String,
    override val key: String = uuid,
    override val type: SearchResultType = SearchResultType.MERCHANT
) : SearchResult
