/*
 * Shows one spotlight offer card with three badges and reports its impressions and clicks to a
 * SpotlightOfferViewModel. On creation the holder pads the card's content. bindSpotlightOffer
 * fetches the view model, stores the offer and position, sets the offer and badges on the binding,
 * and installs a click handler that tracks the click and then navigates. onItemEntered reports an
 * impression only once a bind has set the position.
 */
package app.evvaria

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.AppColors
import app.Dimens
import app.Drawables
import app.R
import app.databinding2.SpotlightOfferBinding
import app.lifecycle2.ViewModelProviderFactory
import app.offer.OfferRedemptionLabel
import app.bralario.SpotlightOfferViewModel
import app.bralario.ViewModelFactory
import app.tracking.VisibilityListener
import com.fenrevio.eltetra.model.OfferRedemptionNavigation
import com.fenrevio.eltetra.model.SpotlightOffer
import decoration.TextViewDecoration
import navigation.NavigationListener
import offers.SavingsBadgeFactory

class SpotlightOfferViewHolder(
    private val binding: SpotlightOfferBinding,
    private val viewModelProviderFactory: ViewModelProviderFactory,
    private val evvaRiaViewModelFactory: ViewModelFactory,
    private val appRouter: NavigationListener
) : RecyclerView.ViewHolder(binding.root), VisibilityListener {

    private lateinit var offerViewModel: SpotlightOfferViewModel
    private lateinit var spotlightOffer: SpotlightOffer
    private var position: Int? = null

    init {
        val resources = binding.root.resources
        val cardPadding = resources.getDimensionPixelSize(Dimens.cardPaddingHorizontal)
        val cardVerticalPadding = resources.getDimensionPixelSize(Dimens.cardPaddingVertical)
        binding.contentLayout.setPadding(
            cardPadding,
            cardVerticalPadding,
            cardPadding,
            cardVerticalPadding
        )
    }

    /**
     * The cash back colors are used for the primary badge, whose text comes from the offer's
     * redemption label.
     */
    private fun createBadge(text: String) = TextViewDecoration(text, AppColors.cashBackBgColor, AppColors.cashBackTextColor)

    /**
     * The top deal badge has text, colors and an icon. It is bound as the tertiary image on every
     * card, whatever the offer.
     */
    private fun createTopDealBadge(context: Context): TextViewDecoration {
        val text = context.getString(R.string.top_deal)
        val bgRes = AppColors.topDealBgColor
        val textRes = AppColors.topDealTextColor
        val iconRes = Drawables.topDealIcon

        return TextViewDecoration(text, bgRes, textRes, iconRes)
    }

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        position?.let { ordinal ->
            offerViewModel.trackImpression(spotlightOffer, ordinal)
        }
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) = Unit

    fun bindSpotlightOffer(spotlightOffer: SpotlightOffer, position: Int) {
        offerViewModel = viewModelProviderFactory.create(evvaRiaViewModelFactory).get(SpotlightOfferViewModel::class.java)
        this.spotlightOffer = spotlightOffer
        this.position = position

        val context = binding.contentLayout.context
        binding.offer = spotlightOffer
        binding.tertiaryImage = createTopDealBadge(context)

        val badgeText = OfferRedemptionLabel.offerPreviewLabel(spotlightOffer.offer)
        // A null label still produces a badge, with empty text.
        binding.primaryImage = createBadge(badgeText ?: "")

        // The offer must have at least one redemption, and the first must be an
        // OfferRedemptionNavigation. Otherwise the index or the cast throws.
        val expiryStringRes = SavingsBadgeFactory.expiryBadge(context, spotlightOffer.offer.redemptions[0] as OfferRedemptionNavigation)
        // Setting null in the else branch clears an expiry badge left over from a previous offer
        // when the holder is recycled.
        if (expiryStringRes != null) {
            binding.secondaryImage = expiryStringRes
        } else {
            binding.secondaryImage = null
        }

        binding.contentLayout.setOnClickListener {
            // position here is the non-null bind parameter, not the field, so let always runs. The
            // secondary badge text is read at click time and is null when there is no expiry
            // badge.
            position.let { ordinal ->
                offerViewModel.trackClick(spotlightOffer, ordinal, binding.secondaryImage?.text)
                appRouter.gotoOffer(spotlightOffer.offer)
            }
        }
    }
}
