/*
 * Binds a view-map call-to-action button in a RecyclerView row. A tap opens a map for the
 * merchant's title and records an outclick when the redemption carries a URL. It also tracks the
 * click as INSTORE and logs two Apptentive events. The button's look comes from the view model's
 * bindCtaButton.
 */
package app.offerdetails.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.di.clients.ApptentiveTracker
import app.injection.viewmodels.FindNearbyStoresViewModel
import app.injection.viewmodels.bindCtaButton
import app.maps.openMap
import com.google.android.material.button.MaterialButton
import com.fenrevio.eltetra.model.OfferRedemption
import com.fenrevio.eltetra.model.RedemptionChannel
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel

internal class ViewMapCtaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val ctaButton: MaterialButton = view.findViewById(R.id.cta_btn)

    fun bind(
        viewModel: FindNearbyStoresViewModel,
        offerModel: OfferDetailsViewModel.OfferDetailsUiModel,
        redemption: OfferRedemption,
        apptentiveTracker: ApptentiveTracker,
        fragment: Fragment
    ) {
        viewModel.bindCtaButton(ctaButton, fragment)
        ctaButton.setOnClickListener {
            // The map opens before any check or tracking, so it opens even when the redemption has
            // no outclick URL.
            openMap(fragment.requireActivity(), offerModel.merchantPreview.title)
            val outclickUrl = redemption.outclickUrl
            if (outclickUrl != null) {
                // records the outclick without leaving the app
                viewModel.outclickController.startOutclick(
                    viewModel.viewModelScope,
                    offerModel.offerId,
                    outclickUrl,
                    redemption.channel
                )
            }
            // The channel is always INSTORE here, while redemption.channel goes only to
            // startOutclick.
            viewModel.trackCtaClick(offerModel.offerId, RedemptionChannel.INSTORE)
            // Only view_map is passed the activity; outclick_offer is logged without it, as in the
            // in-store code holder.
            apptentiveTracker.logEvent("view_map", activity = fragment.requireActivity())
            apptentiveTracker.logEvent("outclick_offer")
        }
    }
}
