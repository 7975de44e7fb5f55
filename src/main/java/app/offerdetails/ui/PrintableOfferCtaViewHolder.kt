/*
 * Binds the call-to-action button for a printable offer. A click first records the click on the
 * redemption's own channel. It then starts an outclick through the view model's outclickController
 * when the redemption carries a URL, and logs an "outclick_offer" event with ApptentiveTracker.
 * Finally it asks the NavigationListener to show the redemption screen with a shared-element
 * transition, whether or not a URL exists.
 */
package app.offerdetails.ui

import android.app.ActivityOptions
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.di.clients.ApptentiveTracker
import app.injection.viewmodels.ShowInstoreCouponViewModel
import app.injection.viewmodels.bindCtaButton
import com.google.android.material.button.MaterialButton
import com.fenrevio.eltetra.model.PrintableRedemption
import com.zenviren.fenrevio.R
import navigation.NavigationListener

/**
 * appRouter is fixed for the holder's lifetime, while the view model, offer, redemption and shared
 * views arrive with each bind.
 */
class PrintableOfferCtaViewHolder(
    view: View,
    private val appRouter: NavigationListener
) : RecyclerView.ViewHolder(view) {
    private val ctaButton: MaterialButton = view.findViewById(R.id.cta_btn)

    fun bind(
        viewModel: ShowInstoreCouponViewModel,
        offerId: String,
        redemption: PrintableRedemption,
        fragment: Fragment,
        apptentiveTracker: ApptentiveTracker,
        sharedElementsMap: Map<String, View>
    ) {
        bindCtaButton(viewModel, ctaButton, fragment)
        ctaButton.setOnClickListener {
            onCtaClick(
                viewModel,
                offerId,
                redemption,
                apptentiveTracker,
                fragment,
                sharedElementsMap
            )
        }
    }

    private fun onCtaClick(
        viewModel: ShowInstoreCouponViewModel,
        offerId: String,
        redemption: PrintableRedemption,
        apptentiveTracker: ApptentiveTracker,
        fragment: Fragment,
        sharedElementsMap: Map<String, View>
    ) {
        // Tracking uses redemption.channel rather than a fixed channel and happens before the
        // outclick and navigation steps.
        viewModel.trackCtaClick(offerId, redemption.channel)
        redemption.outclickUrl?.let {
            // Runs in the view model's viewModelScope, so the outclick is tied to the view model's
            // lifetime rather than to this holder or the fragment's view.
            viewModel.outclickController.startOutclick(
                viewModel.viewModelScope,
                offerId,
                it,
                redemption.channel
            )
        }
        apptentiveTracker.trackEvent("outclick_offer")
        // The shared view is looked up under the key "transition_zoom_photo", which is also used
        // as the transition name. The lookup yields null when the map has no such key.
        appRouter.showRedemption(offerId, redemption, ActivityOptions.makeSceneTransitionAnimation(
                fragment.activity,
                sharedElementsMap["transition_zoom_photo"],
                "transition_zoom_photo"
            ).toBundle())
    }
}
