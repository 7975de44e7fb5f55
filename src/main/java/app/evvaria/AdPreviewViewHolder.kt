/*
 * Shows one ad preview card in a RecyclerView and reports its views and clicks. The card's margins
 * are set once when the holder is created. Each bindAdPreview call stores the ad and its list
 * position, fetches a DalsaVioViewModel, fills the layout from that view model's UI model and
 * replaces the click handler. onItemEntered reports a view only after a bind has supplied a
 * position.
 */
package app.evvaria

import ads.DalsaVioViewModel
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.databinding2.AdPreviewBaseBinding
import views.setMargins
import app.lifecycle2.ViewModelProviderFactory
import app.bralario.ViewModelFactory
import app.tracking.VisibilityListener
import com.fenrevio.eltetra.model.AdPreview
import navigation.NavigationListener

class AdPreviewViewHolder(
    private val binding: AdPreviewBaseBinding,
    private val viewModelProviderFactory: ViewModelProviderFactory,
    private val evvaRiaViewModelFactory: ViewModelFactory,
    private val appRouter: NavigationListener
) : RecyclerView.ViewHolder(binding.root), VisibilityListener {

    private lateinit var adPreviewViewModel: DalsaVioViewModel
    private lateinit var adPreview: AdPreview
    private var position: Int? = null

    /**
     * Margins go on spotlightCard rather than on the root, using the shared card padding sizes:
     * horizontal on left and right, vertical on top and bottom.
     */
    init {
        val resources = binding.root.resources
        val cardPadding = resources.getDimensionPixelSize(Dimens.cardPaddingHorizontal)
        val cardVerticalPadding = resources.getDimensionPixelSize(Dimens.cardPaddingVertical)

        binding.spotlightCard.setMargins(
            left = cardPadding,
            top = cardVerticalPadding,
            right = cardPadding,
            bottom = cardVerticalPadding
        )
    }

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        // position is only set inside bindAdPreview, so a non-null value means a bind has run;
        // before that, no view is tracked.
        position?.let {
            adPreviewViewModel.trackOfferView(adPreview, it)
        }
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) = Unit

    fun bindAdPreview(adPreview: AdPreview, position: Int) {
        this.adPreview = adPreview
        this.position = position
        adPreviewViewModel = viewModelProviderFactory.create(evvaRiaViewModelFactory).get(DalsaVioViewModel::class.java)
        binding.adPreview = adPreviewViewModel.getUiModel(adPreview)
        // The listener captures this call's ad and position, and each bind replaces it, so a
        // recycled holder reports its latest item. The click is tracked before navigating.
        binding.contentLayout.setOnClickListener {
            adPreviewViewModel.trackOfferClick(adPreview, position)
            appRouter.showAdPreview(adPreview)
        }
    }

}
