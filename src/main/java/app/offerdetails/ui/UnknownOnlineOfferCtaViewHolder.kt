/*
 * Binds the call-to-action button for an online offer whose redemption type is unknown. A click
 * builds an intent for InternalOfferBrowserActivity from the offer id, the redemption's
 * mWebDisplayLink, the display title and the ONLINE channel, and starts it from the view's
 * context. The click is also recorded on ONLINE, and nothing in this path goes through the view
 * model's redeemer or outclick controller.
 */
package app.offerdetails.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.injection.viewmodels.UseOnlineViewModel
import app.injection.viewmodels.bindCtaButton
import com.google.android.material.button.MaterialButton
import com.fenrevio.core.offer.browser.InternalOfferBrowserActivity
import com.fenrevio.eltetra.model.RedemptionChannel
import com.fenrevio.eltetra.model.UnknownRedemption
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel
import kotlinx.coroutines.launch

class UnknownOnlineOfferCtaViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Found once at construction, so rebinding does not repeat the lookup.
     */
    private val ctaButton: MaterialButton = view.findViewById(R.id.cta_btn)

    /**
     * Each bind swaps in a new click listener that captures this call's owner, model and
     * redemption, replacing the one from an earlier bind.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: UseOnlineViewModel,
        offerModel: OfferDetailsViewModel.OfferDetailsUiModel,
        redemption: UnknownRedemption,
        fragment: Fragment
    ) {
        bindCtaButton(viewModel, ctaButton, fragment)
        ctaButton.setOnClickListener {
            onCtaClick(lifecycleOwner, redemption, offerModel, viewModel)
        }
    }

    private fun onCtaClick(
        lifecycleOwner: LifecycleOwner,
        redemption: UnknownRedemption,
        offerModel: OfferDetailsViewModel.OfferDetailsUiModel,
        viewModel: UseOnlineViewModel
    ) {
        // The browser is requested before tracking, and the tracked channel is always ONLINE.
        startMWebOutclick(lifecycleOwner, redemption, offerModel)
        viewModel.trackCtaClick(offerModel.offerId, RedemptionChannel.ONLINE)
    }

    private fun startMWebOutclick(
        lifecycleOwner: LifecycleOwner,
        redemption: UnknownRedemption,
        model: OfferDetailsViewModel.OfferDetailsUiModel
    ) {
        // The coroutine belongs to the owner's lifecycleScope, so it is cancelled along with that
        // lifecycle.
        lifecycleOwner.lifecycleScope.launch {
            val intent = InternalOfferBrowserActivity.OfferBuilder()
                .withUuid(model.offerId)
                .withUrl(redemption.mWebDisplayLink)
                .withTitle(model.displayTitle)
                .withChannel(RedemptionChannel.ONLINE)
                .build(view.context)
            // Starts the browser with a null options bundle, using the holder view's context.
            ContextCompat.startActivity(view.context, intent, null)
        }
    }
}
