/*
 * Shows the account tab and routes its taps. onAttach injects the factory that both view models
 * come from, and onCreateView hands both to the layout's binding. onViewCreated observes the
 * account data to switch between the guest and member cards. It also wires each row to a nav
 * destination, an activity or the in-app browser. A navigation event from AccountViewModel sends
 * the user to onboarding, with the home screen to follow, and closes the current activity. Every
 * resume reports the visit and refreshes the session.
 */
package com.zenviren.fenrevio.account.ui

import account2.AccountViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.autoClearedValue
import app.core2.ViewModelFactory
import app.databinding.AccountFragmentBinding
import app.di.factories.RewardsBalanceViewModel
import app.injection.browser.browserIntentForHelp
import app.injection.browser.browserIntentForPrivacy
import app.injection.browser.browserIntentForTerms
import app.injection.inject
import com.fenrevio.core.browser.InternalBrowserActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.authentication.ui.OnboardingActivity
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.debug.ui.DebugActivity
import java.lang.ref.WeakReference
import javax.inject.Inject
import onboarding.OnboardingScreen
import views.safeNavigate

/**
 * The account tab: the member's name and e-mail (or, for a guest, the log in and join buttons), the
 * rewards balance, and the rows that lead to the profile, the favorite stores, the settings and the
 * inbox, the help, legal and privacy pages, and log out.
 */
class AccountFragment : Fragment() {

    /**
     * Set by inject() in onAttach. Both view model delegates read it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Both view models are created lazily through the same factory and scoped to this fragment, so
     * they survive view recreation.
     */
    private val viewModel: AccountViewModel by viewModels { viewModelFactory }

    private val rewardsViewModel: RewardsBalanceViewModel by viewModels { viewModelFactory }

    private var binding: AccountFragmentBinding by autoClearedValue()

    override fun onAttach(context: Context) {
        // The view models' factory is injected before either view model is read.
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountFragmentBinding.inflate(inflater, container, false)
        // With a lifecycle owner set, the layout's LiveData expressions update while the view
        // lives and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setAccountViewModel(viewModel)
        binding.setAccountModel(rewardsViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an explicit isGuest of false counts as a member. A null accountData or a null
        // isGuest both count as a guest. For example, null shows profileButtons and hides
        // rewardsCard.
        viewModel.accountData.observe(viewLifecycleOwner) { accountData ->
            // A guest gets the log in and join buttons; a member the log out row.
            val isGuest = accountData?.isGuest != false
            binding.profileButtons.root.isVisible = isGuest
            binding.rewardsCard.root.isVisible = !isGuest
        }
        // Signed out: the login step follows, then the home screen.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event -> event.consume { navigateToLogin() } }

        // These rows open destinations of the account graph through safeNavigate.
        binding.infoCard.root.setOnClickListener { findNavController().safeNavigate(R.id.edit_account_fragment) }
        binding.footerCard.root.setOnClickListener { findNavController().safeNavigate(R.id.favorites_management_fragment) }
        binding.helpCard.root.setOnClickListener { findNavController().safeNavigate(R.id.settings_fragment) }
        // bodyCard starts DebugActivity as a separate activity rather than a graph destination.
        binding.bodyCard.root.setOnClickListener { startActivity(Intent(requireContext(), DebugActivity::class.java)) }
        binding.fab.setOnClickListener { findNavController().safeNavigate(R.id.notification_center_fragment) }
        // The device is tracked before login starts. The activity is passed in a WeakReference, so
        // the view model holds it only weakly.
        binding.rewardsCard.root.setOnClickListener {
            viewModel.trackDevice()
            viewModel.login(WeakReference(requireActivity()))
        }
        // The guest's join button, then the log in button.
        binding.profileButtons.primaryButton.setOnClickListener { openOnboarding(OnboardingScreen.JOIN_NOW) }
        // The button's result is whatever onboarding screen it opens, either JOIN_NOW or LOGIN.
        binding.profileButtons.secondaryButton.setOnClickListener { openOnboarding(OnboardingScreen.LOGIN) }
        // The help, legal and privacy pages open in the app's browser.
        binding.menuCard.root.setOnClickListener { openWebPage("help") { browserIntentForHelp(it, HELP_URL) } }
        // The privacy URL comes from a string resource. The terms, do-not-sell and accessibility
        // URLs come from remote config keys.
        binding.promoCard.root.setOnClickListener { openWebPage("privacy") { browserIntentForPrivacy(it, getString(R.string.url_privacy)) } }
        binding.logoutCard.root.setOnClickListener { openWebPage("terms") { browserIntentForTerms(it, remoteConfig.getString("terms_link")) } }
        binding.headerCard.root.setOnClickListener { openWebPage("do_not_sell") { browserIntentForPrivacy(it, remoteConfig.getString("do_not_sell_link")) } }
        binding.ctaCard.root.setOnClickListener { openWebPage("accessibility") { browserIntentForHelp(it, remoteConfig.getString("accessibility_link")) } }
    }

    /**
     * The target name is reported first. The intent lambda then runs on a new
     * InternalBrowserIntentBuilder with requireContext(), which throws if the fragment is
     * detached.
     */
    private fun openWebPage(target: String, intent: InternalBrowserActivity.InternalBrowserIntentBuilder.(Context) -> Intent) {
        viewModel.openWebPage(target)
        startActivity(InternalBrowserActivity.InternalBrowserIntentBuilder().intent(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        // These calls run on every resume, not once. Coming back from onboarding or the browser
        // therefore reports the tab again and refreshes the session.
        viewModel.openAccount()
        viewModel.refreshSession()
    }

    private fun openOnboarding(destination: OnboardingScreen) {
        // Onboarding is offered only the login methods the view model allows, opening at the
        // chosen screen.
        OnboardingActivity.launchFromFragment(this, viewModel.allowedLoginMethods, destination)
    }

    private fun navigateToLogin() {
        val intent = Intent(context, OnboardingActivity::class.java)
        // "android.intent.extra.INTENT" is Intent.EXTRA_INTENT. It carries the HomeActivity intent
        // for onboarding to continue to after login.
        intent.putExtra("android.intent.extra.INTENT", Intent(context, HomeActivity::class.java))
        intent.putExtra("isGuestUserLogin", false)
        intent.putExtra("destination", OnboardingScreen.LOGIN)
        startActivity(intent)
        // Finishing the host activity means back from onboarding does not return to this
        // signed-out account tab.
        activity?.finish()
    }

    private companion object {
        const val HELP_URL = "https://help.shopdeals.example/s/"
    }
}
