/*
 * Runs a multi-step onboarding flow inside a navigation host, started for a result through the
 * Launcher functions, which pack requirements, a target screen and optional header texts into the
 * intent. onCreate reads those extras, hands them to OnboardingViewModel, then observes the view
 * model's destination. Each non-null value navigates to a step, and null ends the flow by setting
 * a result or forwarding a wrapped intent, recording completion and finishing. A token-verify deep
 * link detours through an activation screen whose success pushes the login screen into the same
 * destination stream. Back presses pop the nav stack, or finish when it is empty.
 */
package com.fenrevio.authentication.ui

import activity.BaseActivity
import extensions.NavigationHelper
import extensions.ViewMarginHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.CoreComponentLocator
import app.auth.injection.AppComponent
import app.auth.injection.OnboardingComponent
import app.core2.ViewModelFactory
import app.databinding3.ToolbarBinding
import app.di.clients.ApptentiveTracker
import app.factory.OnboardingViewModel
import app.geo.UriHelper
import app.geo.resetStatusBarColor
import app.geo.setLightStatusBar
import app.ids.DrawableIds
import app.ids.IdRes
import app.ids.StringRes
import app.location.LocationPermissions
import app.navigation.OnboardingState
import onboarding.OnboardingOption
import onboarding.OnboardingOptions
import onboarding.OnboardingScreen
import com.fenrevio.authentication.data.OnboardingPrefs
import com.fenrevio.core.browser.OktaActivationActivity.OktaActivationIntentBuilder
import session.HomepageSessionLoader
import java.util.EnumSet
import javax.inject.Inject

class OnboardingActivity : BaseActivity() {

    companion object Launcher {
        private const val KEY_REQUIREMENTS = "requirements"
        private const val KEY_DESTINATION = "destination"
        /**
         * Request code for the activation screen started from handleDeepLink; onActivityResult
         * matches it to tell that result apart from others.
         */
        private const val OKTA_ACTIVATION_REQUEST_CODE = 102
        /**
         * Read in onCreate but not written by either launcher, so an intent built by them falls
         * back to guestLogin = true.
         */
        private const val KEY_IS_GUEST_USER_LOGIN = "isGuestUserLogin"
        private const val KEY_CUSTOM_LOGIN_HEADER = "customLoginHeader"
        private const val KEY_CUSTOM_LOGIN_SUB_HEADER = "customLoginSubHeader"

        /**
         * Starts onboarding for a result from an activity; a null header or sub-header reaches
         * onCreate as 0 through getIntExtra's default, and requestCode comes back to the caller's
         * onActivityResult.
         */
        fun launchFromActivity(
            activity: Activity,
            reqs: EnumSet<OnboardingOption>,
            destination: OnboardingScreen,
            customLoginHeader: Int? = null,
            customLoginSubHeader: Int? = null,
            requestCode: Int = 1
        ) {
            val intent = Intent(activity, OnboardingActivity::class.java)
            intent.putExtra(KEY_REQUIREMENTS, reqs)
            intent.putExtra(KEY_DESTINATION, destination)
            intent.putExtra(KEY_CUSTOM_LOGIN_HEADER, customLoginHeader)
            intent.putExtra(KEY_CUSTOM_LOGIN_SUB_HEADER, customLoginSubHeader)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Puts the same extras as launchFromActivity, but the result is delivered to the fragment,
         * and fragment.context is used to build the intent.
         */
        fun launchFromFragment(
            fragment: Fragment,
            reqs: EnumSet<OnboardingOption>,
            destination: OnboardingScreen,
            customLoginHeader: Int? = null,
            customLoginSubHeader: Int? = null,
            requestCode: Int = 1
        ) {
            val intent = Intent(fragment.context, OnboardingActivity::class.java)
            intent.putExtra(KEY_REQUIREMENTS, reqs)
            intent.putExtra(KEY_DESTINATION, destination)
            intent.putExtra(KEY_CUSTOM_LOGIN_HEADER, customLoginHeader)
            intent.putExtra(KEY_CUSTOM_LOGIN_SUB_HEADER, customLoginSubHeader)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var onboardingPrefs: OnboardingPrefs
    @Inject
    lateinit var apptentiveTracker: ApptentiveTracker

    private lateinit var requirements: EnumSet<OnboardingOption>
    private var destination: OnboardingScreen? = null
    private lateinit var navController: NavController
    private lateinit var binding: ToolbarBinding
    /**
     * True means the flow only reports RESULT_OK at the end and shows the toolbar up arrow; false
     * means a wrapped EXTRA_INTENT is forwarded instead and the skip button may be wired.
     */
    private var guestLogin: Boolean = true

    /**
     * Built on first access from the core component; onCreate touches it first to inject the
     * fields above.
     */
    val component: AppComponent by lazy {
        OnboardingComponent.builder()
            .setConfig(CoreComponentLocator.getCoreComponent(applicationContext))
            .build()
    }

    /**
     * Resolved lazily through the injected factory, so it must not be read before component.inject
     * has run.
     */
    private val viewModel: OnboardingViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so viewModelFactory and the other fields are set
        // before any restored fragment or later line can reach them.
        component.inject(this)
        super.onCreate(savedInstanceState)
        binding = ToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the nav host the method returns here, leaving the toolbar, extras and
        // destination observer unset.
        val host = supportFragmentManager.findFragmentById(IdRes.navHostFragment) as NavHostFragment?
        if (host == null) return
        else navController = host.navController
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(DrawableIds.arrowBack)
        supportActionBar?.setTitle(null)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        setLightStatusBar()
        resetStatusBarColor()

        guestLogin = intent.getSerializableExtra(KEY_IS_GUEST_USER_LOGIN) as? Boolean ?: true
        // A missing or mistyped extra falls back to OnboardingOptions.jwtOnly.
        requirements = intent.getSerializableExtra(KEY_REQUIREMENTS) as? EnumSet<OnboardingOption>
            ?: OnboardingOptions.jwtOnly
        destination = intent.getSerializableExtra(KEY_DESTINATION) as? OnboardingScreen
        viewModel.setProgress(intent.getIntExtra(KEY_CUSTOM_LOGIN_HEADER, 0),
            intent.getIntExtra(KEY_CUSTOM_LOGIN_SUB_HEADER, 0))

        supportActionBar?.setDisplayHomeAsUpEnabled(guestLogin)
        viewModel.setRequirements(LoginStateChecker(), requirements)

        // Runs only on a fresh start, so a recreated activity does not handle the deep link again
        // or post the launch destination a second time.
        if (savedInstanceState == null) {
            if (intent.data != null) {
                handleDeepLink()
            }
            viewModel.postDestination(destination)
        }
        viewModel.getDestination().observe(this) { id ->
            if (id != null) {
                NavigationHelper.navigate(navController, id, viewModel.buildStepArgs(id, destination, guestLogin))
                // Cleared after the first navigation, so buildStepArgs receives the launch
                // destination only for the first step.
                destination = null
            } else {
                // A null destination means no step remains, so the flow ends below.
                if (guestLogin) {
                    setResult(Activity.RESULT_OK)
                } else {
                    val intent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                    // The wrapped intent is started only if it resolves to an activity in this
                    // app's own package.
                    if (intent != null && resolvesToOwnActivity(intent)) {
                        // Dropping the URI-grant flags means the forwarded intent gives its target
                        // no URI access through this activity.
                        intent.removeFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        )
                        startActivity(intent)
                    }
                }
                viewModel.markOnboardingShown()
                trackOnboardingCompletion()
                finish()
            }
        }
        if (viewModel.isNextStepSkippable() && !guestLogin) {
            val continueAsGuestBtn = binding.button
            ViewMarginHelper.adjust(continueAsGuestBtn)
            binding.button.setOnClickListener { viewModel.continueAsGuest() }
        }
        HomepageSessionLoader.load()
    }

    private fun handleDeepLink() {
        val dataUri: Uri? = intent?.data
        // Only token-verify URIs start the activation screen; any other data URI is ignored here.
        if (UriHelper.isTokenVerifyUri(dataUri)) {
            startActivityForResult(
                OktaActivationIntentBuilder()
                    .withUrl(dataUri.toString())
                    .withTitle(getString(StringRes.oktaActivationTitle))
                    .build(this),
                OKTA_ACTIVATION_REQUEST_CODE
            )
        }
    }

    private fun resolvesToOwnActivity(target: Intent): Boolean {
        val resolved = target.resolveActivity(packageManager) ?: return false
        if (resolved.packageName != packageName) return false
        // Pinning the component to the resolved activity makes startActivity open exactly the one
        // that passed the package check, rather than resolving again.
        target.component = resolved
        return true
    }

    /**
     * Sends two events: one for whether notifications are enabled, and one for whether the user
     * finished authenticated or as a guest.
     */
    private fun trackOnboardingCompletion() {
        apptentiveTracker.engage(
            if (viewModel.areNotificationsEnabled()) {
                "onboarding_notifications_accepted"
            } else {
                "onboarding_notifications_declined"
            }, activity = this)
        apptentiveTracker.engage(
            if (viewModel.isUserAuthenticated()) {
                "onboarding_complete_liau"
            } else {
                "onboarding_complete_guest"
            }, activity = this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful activation jumps the flow to the login screen through the same destination
        // observer; any other result leaves the flow where it was.
        if (requestCode == OKTA_ACTIVATION_REQUEST_CODE && resultCode == RESULT_OK) {
            viewModel.postDestination(OnboardingScreen.LOGIN)
        }
    }

    override fun onBackPressed() {
        viewModel.trackBack()
        apptentiveTracker.engage("tap_back", activity = this)
        (supportFragmentManager.findFragmentByTag("fragment_nav_host") as NavHostFragment)
            .childFragmentManager
            .apply {
                // An empty child back stack means the first step is showing, so back leaves
                // onboarding; RESULT_OK is set only when canProceed allows it, otherwise the
                // caller sees the default cancelled result.
                if (backStackEntryCount == 0) {
                    if (viewModel.canProceed()) {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                } else {
                    navController.popBackStack()
                }
            }
    }

    inner class LoginStateChecker : OnboardingState {
        /**
         * Readiness is whether location is available to this activity, as judged by
         * LocationPermissions.
         */
        override fun isReady() = LocationPermissions.isLocationAvailable(this@OnboardingActivity)
    }
}
