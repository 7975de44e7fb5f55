/*
 * Hosts the home navigation graph and answers the routes its fragments ask for. onCreate injects
 * the activity from the lazily built component, then ties the bottom bar to the NavHostFragment's
 * controller. Each NavigationListener call becomes a navigation in that graph, a URL launch
 * through UrlLauncher, or a separate PrintableOfferActivity. The view model is told of tab taps,
 * back presses and a first-launch deep link. Its launchUrlEvent comes back here to be opened.
 */
package com.zenviren.fenrevio

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.home.injection.NavControllerProvider
import app.offerdetails.OfferDetailsFragmentArgs
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.LinkAdPreview
import com.fenrevio.eltetra.model.OfferAdPreview
import com.fenrevio.eltetra.model.OfferNavigation
import com.fenrevio.eltetra.model.PrintableRedemption
import com.fenrevio.eltetra.model.SitewideCboOfferPreview
import com.zenviren.fenrevio.offerdetails.ui.PrintableOfferActivity
import navigation.NavigationListener
import navigation.setupWithNavController
import search.CategoryDestination
import search.DeeplinkDestination
import search.ModularDestination
import search.NativeDestination
import search.WebDestination
import app.offers2.OffersFragmentArgs
import navargs.ModularPageArgs
import views.safeNavigate
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import activity.BaseActivity
import app.CoreComponentLocator
import app.account.auth.AuthGate
import app.core2.ViewModelFactory
import app.databinding.ActivityHomeBinding
import app.di.ConnectivityMonitor
import app.di.clients.ApptentiveTracker
import app.di.component.AppComponent
import app.di.component.MainComponent
import app.home.injection.ForcedUpdateChecker
import app.storage.UrlLauncher
import browser.CustomTabsLauncher
import destinations.HomeDestination
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import home.HomeActivityViewModel
import javax.inject.Inject

/**
 * The home screen: the bottom navigation (R.id.navigation) over the home graph's tabs. Its
 * component ([appComponent]) is what the tabs' fragments inject themselves from.
 */
class HomeActivity : BaseActivity(), NavControllerProvider, NavigationListener {

    @Inject
    lateinit var forcedUpdateChecker: ForcedUpdateChecker

    @Inject
    lateinit var apptentiveTracker: ApptentiveTracker

    @Inject
    lateinit var authGate: AuthGate

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var urlLauncher: UrlLauncher

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The component is built on first read and then reused, from the core component found through
     * applicationContext. The activity and its tab fragments therefore share one instance.
     */
    val appComponent: AppComponent by lazy {
        MainComponent.builder()
            .setModule(CoreComponentLocator.getCoreComponent(applicationContext))
            .build()
    }

    /**
     * viewModels runs the factory lambda only when viewModel is first read, so viewModelFactory
     * must already be injected by then.
     */
    private val viewModel: HomeActivityViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so tabs restored there find the view model factory set.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the layout has no NavHostFragment under home_nav_host.
        // getNavController relies on the same lookup.
        val navController = (supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController
        binding.bottomNavigation.setupWithNavController(navController)
        // The lambda's value is onNavDestinationSelected's result, which the bottom bar takes as
        // whether to show the tapped item as selected. The tab title is reported before the
        // navigation runs.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            viewModel.onTabClicked(item.title.toString())
            NavigationUI.onNavDestinationSelected(item, navController)
        }

        // Here openExternally comes from the event's allowExternal. openLink, by contrast, always
        // passes false.
        viewModel.launchUrlEvent.observe(this) { event ->
            event.consume { urlLauncher.launch(this, it.uri, openExternally = it.allowExternal) }
        }
        // A deep link that the launcher forwarded here.
        if (savedInstanceState == null) {
            // The check runs only on first creation. A recreated activity keeps the same intent,
            // so without the null check the link would be tracked again after every rotation or
            // recreate().
            intent.data?.let { viewModel.trackScreenFromLink(it.toString()) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, not once, so coming back to the app from the background
        // checks for a forced update again.
        forcedUpdateChecker.checkForceUpdate(this)
    }

    // The routes the home screen's fragments ask for (NavigationListener), over the home graph.

    override fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController

    /**
     * The offer details screen receives only offer.id as its argument.
     */
    override fun gotoOffer(offer: OfferNavigation, isCbo: Boolean, preview: SitewideCboOfferPreview?) {
        getNavController().navigate(R.id.offer_details_fragment, OfferDetailsFragmentArgs(offer.id).toBundle())
    }

    /**
     * The store screen takes storeName under the "uuid" argument key.
     */
    override fun gotoStore(storeName: String, storeId: Int) {
        getNavController().safeNavigate(R.id.store_fragment, bundleOf("uuid" to storeName))
    }

    /**
     * An offer ad goes to its offer. A link ad opens in the in-app browser, and does nothing when
     * displayLink is null.
     */
    override fun showAdPreview(adPreview: AdPreview) {
        when (adPreview) {
            is OfferAdPreview -> gotoOffer(adPreview.content)
            is LinkAdPreview -> adPreview.displayLink?.let { openLink(this, Uri.parse(it)) }
        }
    }

    /**
     * A category's page: a native category lists its offers, a modular one opens its modular page,
     * a link to the app opens as the app's links do and any other link in the in-app browser.
     */
    override fun showDialog(destination: CategoryDestination) {
        when (destination) {
            is NativeDestination -> getNavController().navigate(R.id.offers_fragment, OffersFragmentArgs(destination.tag, destination.title).toBundle())
            is ModularDestination -> getNavController().navigate(R.id.modular_page_fragment, ModularPageArgs(destination.entryId).toBundle())
            is DeeplinkDestination -> openExternalLink(this, destination.uri)
            is WebDestination -> openLink(this, destination.uri)
        }
    }

    /** The store page's in-store deals cell (the only caller), which the instore_page_enabled flag shows: the in-store page. */
    override fun showLogin() = getNavController().safeNavigate(R.id.prine_vik_fragment)

    /**
     * openLink forces openExternally = false. openExternalLink leaves that argument at
     * UrlLauncher's default.
     */
    override fun openLink(context: Context, uri: Uri) {
        urlLauncher.launch(context, uri, openExternally = false)
    }

    override fun openExternalLink(context: Context, uri: Uri) {
        urlLauncher.launch(context, uri)
    }

    /**
     * The store slug travels under OFFER_ID. options is passed to startActivity as the activity
     * options bundle.
     */
    override fun showRedemption(storeSlug: String, redemption: PrintableRedemption, options: Bundle) {
        val intent = Intent(this, PrintableOfferActivity::class.java)
            .putExtra(PrintableOfferActivity.OFFER_ID, storeSlug)
            .putExtra(PrintableOfferActivity.PRINTABLE_URL, redemption.printableUrl)
            .putExtra(PrintableOfferActivity.OFFER_TITLE, redemption.title)
        startActivity(intent, options)
    }

    override fun openSearch() = getNavController().safeNavigate(R.id.search_fragment)

    override fun openRewards() = getNavController().safeNavigate(R.id.rewards_fragment)

    override fun openAccount() = getNavController().safeNavigate(R.id.account_fragment)

    /**
     * Setting selectedItemId goes through the same item-selected listener as a tap. A programmatic
     * tab switch is therefore also reported through onTabClicked and navigated by NavigationUI.
     */
    override fun navigate(destination: HomeDestination) {
        binding.bottomNavigation.selectedItemId = destination.tabId
    }

    override fun closeScreen() = finish()

    /**
     * recreate() rebuilds the activity with a saved state, so savedInstanceState is non-null and
     * the deep link is not tracked again.
     */
    override fun refreshScreen() = recreate()

    override fun goBack() = onBackPressed()

    /**
     * goBack routes here too, so programmatic backs are reported as well. onBackClicked runs
     * before super, so it is reported even when super finishes the activity.
     */
    override fun onBackPressed() {
        viewModel.onBackClicked()
        super.onBackPressed()
    }
}
