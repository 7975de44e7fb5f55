package app.offers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppStrings
import app.Dimens
import app.databinding2.MerchantPreviewBaseBinding
import app.offer.DiscountText
import com.fenrevio.eltetra.model.MerchantPreview
import decoration.RedemptionPillTextDecoration
import navigation.NavigationListener

class MerchantViewHolder(
    private val binding: MerchantPreviewBaseBinding,
    private val appRouter: NavigationListener,
    private val clickListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(merchantPreview: MerchantPreview) {
        binding.merchant = merchantPreview
        // The listener is replaced on every bind, so a recycled holder always reports the merchant
        // it currently shows. Only the circle image takes clicks.
        binding.circleImage.setOnClickListener { onCardClick(this, merchantPreview, it) }
        val discountText = DiscountText.formatDiscount(
            merchantPreview.sitewideCboDiscounts,
            binding.root.context.getString(AppStrings.cbo_text_amount),
            binding.root.context.getString(AppStrings.cbo_text_percent)
        )
        // The elevation is truncated to whole pixels.
        binding.setMerchantDetails(RedemptionPillTextDecoration(
            text = discountText,
            elevation = binding.root.context.resources.getDimension(Dimens.redemption_pill_elevation).toInt()
        ))
        // The pill is only shown when there is a non-blank discount text.
        binding.frameLayout.visibility = if (discountText?.let {
            !it.isBlank()
        } ?: false) View.VISIBLE else View.GONE
    }

    /**
     * The position is reported before navigating by uuid. It is not reported if the holder is no
     * longer bound when the click lands.
     */
    private fun onCardClick(
        vholder: MerchantViewHolder,
        merchant: MerchantPreview,
        view: View
    ) {
        // Use bindingAdapterPosition to get the *accurate* view position of user's click.
        val pos = vholder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) clickListener(pos)
        appRouter.gotoStore(merchant.uuid)
    }

}
