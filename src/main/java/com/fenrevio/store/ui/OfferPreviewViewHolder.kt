/*
 * Binds one offer preview row by passing the offer, two optional status decorations and an
 * optional anchor offer to its data-binding layout as variables.
 */
package com.fenrevio.store.ui

import androidx.recyclerview.widget.RecyclerView
import app.storepage.ui.OfferPreviewBinding
import views.ViewMarginHelper
import com.fenrevio.eltetra.model.OfferPreview
import decoration.TextViewDecoration

class OfferPreviewViewHolder(
    private val binding: OfferPreviewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        offerPreview: OfferPreview,
        primaryStatus: TextViewDecoration?,
        secondaryStatus: TextViewDecoration?,
        anchorPreview: OfferPreview?
    ) {
        binding.offer = offerPreview
        binding.primaryStatus = primaryStatus
        binding.secondaryStatus = secondaryStatus
        binding.anchorOffer = anchorPreview

        // Rows are recycled, so the stacking margins on cboStackingText are set when an anchor
        // offer is present and cleared otherwise; this keeps a reused row from holding old
        // margins.
        if (anchorPreview != null) {
            ViewMarginHelper.setMarginsForStacking(binding.cboStackingText)
            ViewMarginHelper.applyStackingMargins(binding.cboStackingText)
        } else {
            ViewMarginHelper.clearStackingMargins(binding.cboStackingText)
        }
    }

    fun getBinding(): OfferPreviewBinding {
        return binding
    }
}
