package app.di.providers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.di.clients.ApptentiveTracker
import app.geo.UriHelper
import app.storage.OutclickUtils
import app.storage.UrlLauncher
import com.fenrevio.eltetra.model.RedemptionChannel
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the user from an offer to its store: the offer's outclick address with the app's tracking
 * parameters, or, for a store on Button's network (a button affiliate link), the purchase path that
 * the click service answers for the offer.
 */
class DefaultOutclickRedeemer(
    private val urlLauncher: UrlLauncher,
    private val outclickUtils: OutclickUtils,
    private val purchasePathFetcher: Lazy<PurchasePathFetcher>,
    private val apptentiveTracker: ApptentiveTracker
) {
    suspend fun redeem(
        fragment: LifecycleOwner,
        context: Context,
        offerId: String,
        channel: RedemptionChannel,
        outclickUrl: String,
        buttonAffiliateLink: String? = null
    ) {
        val params = outclickUtils.generateOfferOutclickParams(offerId, channel)
        val url = buttonAffiliateLink?.let { purchasePathFetcher.get().fetch(offerId, params) }
            ?: UriHelper.buildUri(outclickUrl, params)
        withContext(Dispatchers.Main) {
            urlLauncher.launch(context, url)
            apptentiveTracker.engage("outclick_offer")
        }
    }
}
