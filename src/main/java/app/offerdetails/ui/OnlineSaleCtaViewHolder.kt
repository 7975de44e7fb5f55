/*
 * Binds the online-sale call-to-action button in an offer-details list. The shared bindCtaButton
 * helper sets the button up. A click hands the sale's outclick URL to the view model's redeemer
 * and then records the click on the ONLINE channel. When the redemption has no URL,
 * InvalidRedemptionDialog is shown instead of redeeming, but the click is still tracked.
 */
package app.offerdetails.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.injection.viewmodels.ShopSaleViewModel
import app.injection.viewmodels.bindCtaButton
import com.google.android.material.button.MaterialButton
import com.fenrevio.eltetra.model.RedemptionChannel
import com.fenrevio.eltetra.model.SaleRedemption
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel
import app.ui.dialog.InvalidRedemptionDialog
import kotlinx.coroutines.launch
import util.addAutoDeterminedMargin

class OnlineSaleCtaViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once when the holder is created, so every later bind reuses the same button.
     */
    private val ctaButton: MaterialButton = view.findViewById(R.id.cta_btn)

    /**
     * Runs on each bind. setOnClickListener replaces the earlier listener, so a recycled holder
     * acts only on the arguments captured in the latest call.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: ShopSaleViewModel,
        offerModel: OfferDetailsViewModel.OfferDetailsUiModel,
        redemption: SaleRedemption,
        fragment: Fragment
    ) {
        bindCtaButton(viewModel, ctaButton, fragment)
        // The margin is added only when the offer model sets removesOutclicks.
        if (offerModel.removesOutclicks) {
            ctaButton.addAutoDeterminedMargin()
        }
        ctaButton.setOnClickListener {
            onCtaClick(lifecycleOwner, redemption, fragment, viewModel, offerModel)
        }
    }

    private fun onCtaClick(
        lifecycleOwner: LifecycleOwner,
        redemption: SaleRedemption,
        fragment: Fragment,
        viewModel: ShopSaleViewModel,
        offerModel: OfferDetailsViewModel.OfferDetailsUiModel
    ) {
        // Outclick comes before tracking. startOutclickToSale returns normally on a missing URL,
        // so trackCtaClick runs in both cases.
        startOutclickToSale(lifecycleOwner, redemption, fragment, viewModel, offerModel)
        viewModel.trackCtaClick(offerModel.offerId, RedemptionChannel.ONLINE)
    }

    private fun startOutclickToSale(
        lifecycleOwner: LifecycleOwner,
        redemption: SaleRedemption,
        fragment: Fragment,
        viewModel: ShopSaleViewModel,
        model: OfferDetailsViewModel.OfferDetailsUiModel
    ) {
        // Copied into a local so that the null check below smart-casts it for use inside the
        // coroutine.
        val outclickUrl = redemption.outclickUrl
        if (outclickUrl == null) {
            // Shown under the tag "invalid_redemption", and no redeem call is made for this click.
            InvalidRedemptionDialog().show(fragment.fragmentManager!!, "invalid_redemption")
            return
        }
        // redeem runs in the owner's lifecycleScope and is cancelled if that lifecycle is
        // destroyed first. It receives the offer id, the ONLINE channel, the checked URL and the
        // model's buttonAffiliateLink.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.redeemer.redeem(
                lifecycleOwner,
                view.context,
                model.offerId,
                RedemptionChannel.ONLINE,
                outclickUrl,
                model.buttonAffiliateLink
            )
        }
    }
}
