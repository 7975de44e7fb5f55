package navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.OfferNavigation
import com.fenrevio.eltetra.model.PrintableRedemption
import com.fenrevio.eltetra.model.SitewideCboOfferPreview
import search.CategoryDestination
import destinations.HomeDestination

/**
 * Navigation actions a screen can request.
 */
interface NavigationListener {

    fun showAdPreview(adPreview: AdPreview)

    fun closeScreen()

    fun refreshScreen()

    fun goBack()

    fun showDialog(destination: CategoryDestination)

    fun showLogin()

    /** The search screen, as the home page's search field opens it. */
    fun openSearch()

    fun openRewards()

    fun openAccount()

    /** A tab of the home screen ([HomeDestination]), as the rewards screen's empty list opens home. */
    fun navigate(destination: HomeDestination)

    /**
     * isCbo defaults to false and preview to null, so plain offers pass only the navigation data.
     */
    fun gotoOffer(
        offer: OfferNavigation,
        isCbo: Boolean = false,
        preview: SitewideCboOfferPreview? = null,
    )

    /**
     * storeId defaults to 0 when callers pass only the store name.
     */
    fun gotoStore(
        storeName: String,
        storeId: Int = 0,
    )

    fun openLink(
        context: Context,
        uri: Uri,
    )

    fun openExternalLink(
        context: Context,
        uri: Uri,
    )

    fun showRedemption(
        storeSlug: String,
        redemption: PrintableRedemption,
        options: Bundle,
    )

}
