package com.zenviren.fenrevio

import android.os.Bundle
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import home.HomeActivityViewModel
import javax.inject.Inject

/**
 * The home screen: the bottom navigation (R.id.navigation) over the home graph's tabs. Its
 * component ([appComponent]) is what the tabs' fragments inject themselves from.
 */
class HomeActivity : BaseActivity() {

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

    val appComponent: AppComponent by lazy {
        MainComponent.builder()
            .setModule(CoreComponentLocator.getCoreComponent(applicationContext))
            .build()
    }

    private val viewModel: HomeActivityViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so tabs restored there find the view model factory set.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = (supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            viewModel.onTabClicked(item.title.toString())
            NavigationUI.onNavDestinationSelected(item, navController)
        }

        viewModel.launchUrlEvent.observe(this) { event ->
            event.consume { urlLauncher.launch(this, it.uri, openExternally = it.allowExternal) }
        }
        // A deep link that the launcher forwarded here.
        if (savedInstanceState == null) {
            intent.data?.let { viewModel.trackScreenFromLink(it.toString()) }
        }
    }

    override fun onResume() {
        super.onResume()
        forcedUpdateChecker.checkForceUpdate(this)
    }

    override fun onBackPressed() {
        viewModel.onBackClicked()
        super.onBackPressed()
    }
}
