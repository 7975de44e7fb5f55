/*
 * Binds a cashback redemption row to one call-to-action button. A click sends a user for whom
 * isNotActivated is true to the onboarding login screen. Otherwise it opens the outclick
 * interstitial with the redemption's URL and no code. Either way the click is then tracked as an
 * online channel click. The button is disabled for expired offers.
 */
package app.offerdetails.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.injection.viewmodels.ActivateAndShopViewModel
import app.injection.viewmodels.bindCtaButton
import app.offerdetails.OutclickInterstitialFragmentArgs
import com.google.android.material.button.MaterialButton
import com.fenrevio.authentication.ui.OnboardingActivity
import com.fenrevio.eltetra.model.RebateRedemption
import com.fenrevio.eltetra.model.RedemptionChannel
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.offerdetails.model.OutclickInterstitialOrigin
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel
import app.ui.dialog.InvalidRedemptionDialog
import onboarding.OnboardingOptions
import onboarding.OnboardingScreen

/**
 * Created by the adapter for the online rebate view type, which comes from the CASHBACK redemption
 * type.
 */
class RebateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val ctaButton: MaterialButton = view.findViewById(R.id.cta_btn)

    fun bind(
        viewModel: ActivateAndShopViewModel,
        offerModel: OfferDetailsViewModel.OfferDetailsUiModel,
        redemption: RebateRedemption,
        fragment: Fragment
    ) {
        viewModel.bindCtaButton(ctaButton, fragment)
        // Only an explicit false for expired enables the button.
        ctaButton.isEnabled = offerModel.expired == false
        ctaButton.setOnClickListener {
            // Activation is checked at click time, not at bind time, so a user who logs in later
            // reaches the interstitial on the next click without a rebind.
            if (viewModel.isNotActivated()) {
                promptLogin(fragment)
            } else {
                openOutclickInterstitial(offerModel, redemption, fragment)
            }
            // Runs after either branch, so a login prompt is tracked as a CTA click too.
            viewModel.trackCtaClick(offerModel.offerId, RedemptionChannel.ONLINE)
        }
    }

    private fun openOutclickInterstitial(
        model: OfferDetailsViewModel.OfferDetailsUiModel,
        redemption: RebateRedemption,
        fragment: Fragment
    ) {
        // A missing outclick URL shows the invalid-redemption dialog through
        // requireFragmentManager, the manager that holds this fragment, rather than the child
        // manager CodeViewHolder uses.
        if (redemption.outclickUrl == null) {
            InvalidRedemptionDialog().show(
                fragment.requireFragmentManager(),
                "invalid_redemption"
            )
        } else {
            // redemptionCode is null because this row passes no code; origin CASHBACK marks the
            // source for the interstitial.
            fragment.findNavController().navigate(
                R.id.outclick_interstitial_fragment,
                OutclickInterstitialFragmentArgs(
                    merchantPreview = model.merchantPreview,
                    offerId = model.offerId,
                    outclickUrl = redemption.outclickUrl!!,
                    merchantName = model.displayTitle,
                    redemptionCode = null,
                    buttonAffiliateLink = model.buttonAffiliateLink,
                    origin = OutclickInterstitialOrigin.CASHBACK
                ).toBundle()
            )
        }
    }

    /**
     * Opens onboarding on the login screen with JWT-only options and the log-in-to-activate header
     * and subheader.
     */
    private fun promptLogin(fragment: Fragment) {
        OnboardingActivity.launchFromFragment(
            fragment,
            OnboardingOptions.jwtOnly,
            OnboardingScreen.LOGIN,
            R.string.log_in_to_activate_header,
            R.string.log_in_to_activate_sub_header,
            5
        )
    }
}
