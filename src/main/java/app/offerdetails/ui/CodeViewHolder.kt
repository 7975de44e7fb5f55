/*
 * Binds one online code redemption row of the offer details list to two buttons. The
 * call-to-action button opens the outclick interstitial screen. The revealed button copies the
 * code to the clipboard and shows a snackbar whose action can go straight to the merchant. Both
 * outclick paths first require the redemption to carry both an outclick URL and a code, and show
 * the invalid-redemption dialog when either is null. The direct path hands the URL to the view
 * model's redeemer inside the lifecycle owner's coroutine scope.
 */
package app.offerdetails.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.geo.ClipboardHelper
import app.injection.viewmodels.GetCodeViewModel
import app.injection.viewmodels.bindCtaButton
import app.offerdetails.OutclickInterstitialFragmentArgs
import app.snackbar.SnackbarFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.fenrevio.core.views.snackbar.SnackbarType
import com.fenrevio.eltetra.model.CodeRedemption
import com.fenrevio.eltetra.model.RedemptionChannel
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.offerdetails.model.OutclickInterstitialOrigin
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel
import app.ui.dialog.InvalidRedemptionDialog
import kotlinx.coroutines.launch
import extensions.ViewMarginHelper

/**
 * Holds one code row; the adapter creates it for view types whose low bits equal ONLINE_CODE.
 */
class CodeViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    private val ctaButton: MaterialButton = rootView.findViewById(R.id.cta_btn)
    /**
     * Shown only when bind swaps it in for ctaButton, with the code as its label.
     */
    private val revealedButton: MaterialButton = rootView.findViewById(R.id.cta_btn_revealed)

    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: GetCodeViewModel,
        offerModel: OfferDetailsViewModel.OfferDetailsUiModel,
        redemption: CodeRedemption,
        fragment: Fragment
    ) {
        // Listeners are set on every bind, so a recycled holder drops the previous row's
        // listeners.
        viewModel.bindCtaButton(ctaButton, fragment)
        ctaButton.setOnClickListener {
            openCodeOutclick(redemption, fragment, offerModel)
            // Tracking runs after openCodeOutclick returns, whether it navigated or showed the
            // dialog, always under the online channel.
            viewModel.trackCtaClick(offerModel.offerId, RedemptionChannel.ONLINE)
        }
        revealedButton.setOnClickListener {
            viewModel.onCopyCodeClick()
            // The code is copied before the snackbar appears, so the snackbar confirms a copy that
            // has already happened.
            ClipboardHelper.copyCouponCode(fragment.requireContext(), redemption.code)
            // The lambda only runs from the snackbar action: it records the shop-now click, then
            // outclicks without the interstitial.
            showCopiedSnackbar(fragment, offerModel.removesOutclicks) {
                viewModel.onShopNowClick()
                outclickWithoutInterstitial(lifecycleOwner, redemption, fragment, viewModel, offerModel)
            }
        }

        // When true, the revealed button shows the code and takes the CTA button's place.
        if (offerModel.hasPrintableOrNavigation()) {
            revealedButton.text = redemption.code
            ViewMarginHelper.show(revealedButton)
            ViewMarginHelper.hide(ctaButton)
        }
    }

    private fun openCodeOutclick(
        redemption: CodeRedemption,
        fragment: Fragment,
        model: OfferDetailsViewModel.OfferDetailsUiModel
    ) {
        val url = redemption.outclickUrl
        val code = redemption.code

        // Both values are required by the interstitial args; if either is null, the dialog goes to
        // the fragment's child fragment manager and nothing navigates.
        if (url == null || code == null) {
            InvalidRedemptionDialog().show(
                fragment.childFragmentManager,
                "invalid_redemption"
            )
            return
        }

        // Passes both the URL and the code, with origin CODE, as the interstitial's arguments.
        fragment.findNavController().navigate(
            R.id.outclick_interstitial_fragment,
            OutclickInterstitialFragmentArgs(
                merchantPreview = model.merchantPreview,
                offerId = model.offerId,
                outclickUrl = url,
                merchantName = model.displayTitle,
                redemptionCode = code,
                buttonAffiliateLink = model.buttonAffiliateLink,
                false,
                origin = OutclickInterstitialOrigin.CODE
            ).toBundle()
        )
    }

    /**
     * Same null check as openCodeOutclick, but it calls the redeemer directly instead of opening
     * the interstitial.
     */
    private fun outclickWithoutInterstitial(
        lifecycleOwner: LifecycleOwner,
        redemption: CodeRedemption,
        fragment: Fragment,
        model: GetCodeViewModel,
        offer: OfferDetailsViewModel.OfferDetailsUiModel
    ) {
        val url = redemption.outclickUrl
        val code = redemption.code

        if (url == null || code == null) {
            InvalidRedemptionDialog().show(
                fragment.childFragmentManager,
                "invalid_redemption"
            )
            return
        }

        // Runs in lifecycleScope, so redeem is cancelled if the lifecycle owner is destroyed
        // first.
        lifecycleOwner.lifecycleScope.launch {
            model.redeemer.redeem(
                lifecycleOwner,
                context = rootView.context,
                offerId = offer.offerId,
                RedemptionChannel.ONLINE,
                url,
                offer.buttonAffiliateLink
            )
        }
    }

    private fun showCopiedSnackbar(
        fragment: Fragment,
        removesOutclicks: Boolean,
        clickListener: () -> Unit
    ) {
        // A null context means the fragment is detached, so no snackbar is shown.
        val ctx = fragment.context ?: return
        val rootView = fragment.requireView()
        val message = ctx.getString(R.string.code_copied_instructions_two_lines)

        val snackbar = SnackbarFactory.make(
            ctx,
            rootView,
            message,
            Snackbar.LENGTH_SHORT,
            SnackbarType.SUCCESS
        )

        // For offers that remove outclicks, the snackbar has no shop-now action, so the direct
        // outclick can't be reached from this row.
        if (!removesOutclicks) {
            snackbar.setAction(R.string.shop_now) { clickListener() }
        }

        snackbar.show()
    }
}
