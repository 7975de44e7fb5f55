/*
 * Backs the offer details list of redemption rows. Each position's channel and type are packed
 * into an integer view type. onCreateViewHolder unpacks it to pick a layout and a holder class,
 * and onBindViewHolder casts the redemption to the subtype that holder takes and binds it with a
 * view model. View models come from a ViewModelProvider scoped to the fragment and keyed by the
 * redemption title, so a row finds the same instance again when it is rebound. Only the first row
 * gets the primary layout.
 */
package app.offerdetails.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core2.ViewModelFactory
import app.di.clients.ApptentiveTracker
import app.injection.viewmodels.ActivateAndShopViewModel
import app.injection.viewmodels.FindNearbyStoresViewModel
import app.injection.viewmodels.GetCodeViewModel
import app.injection.viewmodels.GetInstoreCodeViewModel
import app.injection.viewmodels.ShopSaleViewModel
import app.injection.viewmodels.ShowInstoreCouponViewModel
import app.injection.viewmodels.UseInStoreViewModel
import app.injection.viewmodels.UseOnlineViewModel
import com.fenrevio.eltetra.model.CodeRedemption
import com.fenrevio.eltetra.model.OfferRedemption
import com.fenrevio.eltetra.model.PrintableRedemption
import com.fenrevio.eltetra.model.RebateRedemption
import com.fenrevio.eltetra.model.RedemptionChannel
import com.fenrevio.eltetra.model.RedemptionType
import com.fenrevio.eltetra.model.SaleRedemption
import com.fenrevio.eltetra.model.UnknownRedemption
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel
import navigation.NavigationListener

/**
 * offerId, appRouter and sharedElementsMap reach only the printable holder; the other holders take
 * the offer id from offer.
 */
class RedemptionAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val offerId: String,
    private val offer: OfferDetailsViewModel.OfferDetailsUiModel,
    private val redemptions: List<OfferRedemption>,
    private val fragment: Fragment,
    private val viewModelFactory: ViewModelFactory,
    private val appRouter: NavigationListener,
    private val apptentiveTracker: ApptentiveTracker,
    private val sharedElementsMap: Map<String, View>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = redemptions.size

    /**
     * Example: position 0 with an online code gives 0x10 or 1 = 0x11; position 2 with an in-store
     * sale gives 2. A channel other than ONLINE or INSTORE keeps only the flag bit, so its low
     * bits are 0, the value of IN_STORE_CODE.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        if (position == 0) {
            viewType = viewType.or(PRIMARY_ITEM_MASK)
        }
        when (redemptions[position].channel) {
            RedemptionChannel.ONLINE -> viewType =
                viewType.or(onlineViewType(redemptions[position].type))
            RedemptionChannel.INSTORE -> viewType =
                viewType.or(instoreViewType(redemptions[position].type))
            else -> {}
        }
        return viewType
    }

    /**
     * Each cast relies on the view type for this position having chosen the holder, so channel and
     * type decide both the holder and the subtype it receives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InstoreCodeCtaViewHolder -> {
                // Keying by title gives each distinct title its own instance in the fragment's
                // store; two rows with the same title and view model class get one shared
                // instance.
                val model = ViewModelProvider(fragment, viewModelFactory)
                    .get(redemptions[position].title, GetInstoreCodeViewModel::class.java)
                holder.bind(lifecycleOwner, model, offer, redemptions[position] as CodeRedemption, fragment, apptentiveTracker)
            }
            is CodeViewHolder -> {
                val model = ViewModelProvider(fragment, viewModelFactory)
                    .get(redemptions[position].title, GetCodeViewModel::class.java)
                holder.bind(lifecycleOwner, model, offer, redemptions[position] as CodeRedemption, fragment)
            }
            is ViewMapCtaViewHolder -> {
                val model = ViewModelProvider(fragment, viewModelFactory)
                    .get(redemptions[position].title, FindNearbyStoresViewModel::class.java)
                holder.bind(model, offer, redemptions[position], apptentiveTracker, fragment)
            }
            is OnlineSaleCtaViewHolder -> {
                val model = ViewModelProvider(fragment, viewModelFactory)
                    .get(redemptions[position].title, ShopSaleViewModel::class.java)
                holder.bind(lifecycleOwner, model, offer, redemptions[position] as SaleRedemption, fragment)
            }
            is RebateViewHolder -> {
                val model = ViewModelProvider(fragment, viewModelFactory)
                    .get(redemptions[position].title, ActivateAndShopViewModel::class.java)
                holder.bind(model, offer, redemptions[position] as RebateRedemption, fragment)
            }
            is PrintableOfferCtaViewHolder -> {
                val model = ViewModelProvider(fragment, viewModelFactory)
                    .get(redemptions[position].title, ShowInstoreCouponViewModel::class.java)
                holder.bind(model, offerId, redemptions[position] as PrintableRedemption, fragment, apptentiveTracker, sharedElementsMap)
            }
            is UnknownOnlineOfferCtaViewHolder -> {
                val model = ViewModelProvider(fragment, viewModelFactory)
                    .get(redemptions[position].title, UseOnlineViewModel::class.java)
                holder.bind(lifecycleOwner, model, offer, redemptions[position] as UnknownRedemption, fragment)
            }
            is UnknownInstoreOfferCtaViewHolder -> {
                val model = ViewModelProvider(fragment, viewModelFactory)
                    .get(redemptions[position].title, UseInStoreViewModel::class.java)
                holder.bind(lifecycleOwner, model, offer, redemptions[position] as UnknownRedemption, fragment)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                if (viewType.and(PRIMARY_ITEM_MASK) == PRIMARY_ITEM_MASK) {
                    R.layout.offer_cta_primary
                } else {
                    R.layout.offer_cta_additional
                },
                parent,
                false
            )
        // Example: 0x13 gives the primary layout and, masked with 0xF, 3, so an online sale
        // holder. IN_STORE_PRINTABLE equals ONLINE_PRINTABLE at 6, so in-store printables also get
        // PrintableOfferCtaViewHolder. Any value outside 0 to 7 throws.
        return when (viewType.and(redemptionTypeMask)) {
            ONLINE_SALE -> OnlineSaleCtaViewHolder(view)
            ONLINE_CODE -> CodeViewHolder(view)
            ONLINE_PRINTABLE -> PrintableOfferCtaViewHolder(view, appRouter)
            ONLINE_REBATE -> RebateViewHolder(view)
            ONLINE_UNKNOWN -> UnknownOnlineOfferCtaViewHolder(view)
            IN_STORE_CODE -> InstoreCodeCtaViewHolder(view)
            IN_STORE_SALE -> ViewMapCtaViewHolder(view)
            IN_STORE_UNKNOWN -> UnknownInstoreOfferCtaViewHolder(view)
            else -> throw IllegalStateException("Unsupported View type encountered")
        }
    }

    /**
     * Every type but SALE, CODE and PRINTABLE, CASHBACK included, falls to IN_STORE_UNKNOWN.
     */
    private fun instoreViewType(type: RedemptionType): Int =
        when (type) {
            RedemptionType.SALE -> IN_STORE_SALE
            RedemptionType.CODE -> IN_STORE_CODE
            RedemptionType.PRINTABLE -> IN_STORE_PRINTABLE
            else -> IN_STORE_UNKNOWN
        }

    /**
     * CASHBACK maps to the rebate holder here and in no other channel; other unmatched types
     * become ONLINE_UNKNOWN.
     */
    private fun onlineViewType(type: RedemptionType): Int =
        when (type) {
            RedemptionType.SALE -> ONLINE_SALE
            RedemptionType.CODE -> ONLINE_CODE
            RedemptionType.PRINTABLE -> ONLINE_PRINTABLE
            RedemptionType.CASHBACK -> ONLINE_REBATE
            else -> ONLINE_UNKNOWN
        }

    // A view type is the primary-item flag combined with a holder type in the low four bits.
    private companion object {
        /**
         * Bit 4 lies above the 0xF holder mask, so setting it never changes which holder is
         * chosen.
         */
        const val PRIMARY_ITEM_MASK = 0x10
        const val redemptionTypeMask = 0xF

        /**
         * Values must stay within 0 to 15 to survive the mask, and each must match a branch in
         * onCreateViewHolder or creating that view type throws.
         */
        const val IN_STORE_CODE = 0
        const val ONLINE_CODE = 1
        const val IN_STORE_SALE = 2
        const val ONLINE_SALE = 3
        const val IN_STORE_UNKNOWN = 4
        const val ONLINE_REBATE = 5
        const val ONLINE_PRINTABLE = 6
        const val IN_STORE_PRINTABLE = 6
        const val ONLINE_UNKNOWN = 7
    }
}
