/*
 * Receives the merchant item whose card image was tapped.
 */
package ui.recycler

import app.core.MerchantItem

interface ItemClickListener {
    fun onItemClick(item: MerchantItem)
}
