/*
 * Holds one coupon card row; bind hands an InstoreDealsNavModel to its data binding as cardState.
 */
package com.fenrevio.store.ui

import androidx.recyclerview.widget.RecyclerView
import app.bannerads.StoreViewModel
import app.storepage.ui.CouponCardBinding

class NavModelViewHolder(
    private val binding: CouponCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(navModel: StoreViewModel.InstoreDealsNavModel) {
        binding.cardState = navModel
    }

    fun getBinding(): CouponCardBinding {
        return binding
    }
}
