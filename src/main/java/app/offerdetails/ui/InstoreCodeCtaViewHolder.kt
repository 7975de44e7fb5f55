/*
 * Binds an in-store code call-to-action button in a RecyclerView row. The bind method styles the
 * button through the view model's bindCtaButton and sets a click listener that runs outclickToCode
 * and then tracks the click. When the redemption has no outclick URL, a tap shows an
 * invalid-redemption dialog and stops. Otherwise, the view model's redeemer runs on Dispatchers.IO
 * in viewModelScope, and an Apptentive event is logged at once. The INSTORE click is tracked after
 * outclickToCode returns, whether or not the dialog was shown.
 */
package app.offerdetails.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.di.clients.ApptentiveTracker
import app.injection.viewmodels.GetInstoreCodeViewModel
import app.injection.viewmodels.bindCtaButton
import app.ui.dialog.InvalidRedemptionDialog
import com.google.android.material.button.MaterialButton
import com.fenrevio.eltetra.model.CodeRedemption
import com.fenrevio.eltetra.model.RedemptionChannel
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InstoreCodeCtaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ctaButton: MaterialButton = view.findViewById(R.id.cta_btn)

    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: GetInstoreCodeViewModel,
        offerModel: OfferDetailsViewModel.OfferDetailsUiModel,
        redemption: CodeRedemption,
        fragment: Fragment,
        apptentiveTracker: ApptentiveTracker
    ) {
        viewModel.bindCtaButton(ctaButton, fragment)
        ctaButton.setOnClickListener {
            outclickToCode(
                lifecycleOwner,
                redemption,
                fragment,
                viewModel,
                offerModel,
                apptentiveTracker
            )
            viewModel.trackCtaClick(offerModel.offerId, RedemptionChannel.INSTORE)
        }
    }

    private fun outclickToCode(
        lifecycleOwner: LifecycleOwner,
        redemption: CodeRedemption,
        fragment: Fragment,
        viewModel: GetInstoreCodeViewModel,
        offerModel: OfferDetailsViewModel.OfferDetailsUiModel,
        apptentiveTracker: ApptentiveTracker
    ) {
        val outclickUrl = redemption.outclickUrl
        if (outclickUrl == null) {
            // fragmentManager!! throws if the fragment has been detached by the time the button is
            // tapped.
            InvalidRedemptionDialog().show(fragment.fragmentManager!!, "invalid_redemption")
            return
        }

        // launch returns at once, so logEvent below runs before redeem finishes, and the coroutine
        // ends if the view model's scope is cancelled.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.redeemer.redeem(
                lifecycleOwner,
                ctaButton.context,
                offerModel.offerId,
                redemption.channel,
                outclickUrl
            )
        }
        apptentiveTracker.logEvent("outclick_offer")
    }
}
