/*
 * Shows the account screen. It inflates a data-bound toolbar layout, binds it to an
 * AccountViewModel, and reacts to that model's account data and navigation events. Injected fields
 * are filled in onAttach, and the view models are created lazily from the injected factory on
 * first use. Edit actions go through openProfileOrLogin, which opens the web profile page for an
 * authorized user or starts onboarding with request code 3, and a successful result re-enters that
 * same method. A null account emission backs out of the screen and starts a login, and any
 * navigation event sends the user to the login flow.
 */
package com.zenviren.fenrevio.account.ui

import account2.AccountDataModel
import account2.AccountViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.account.auth.AuthGate
import app.autoClearedValue
import app.core2.ViewModelFactory
import app.databinding.ToolbarBindingBase
import app.geo.resetStatusBarColor
import app.geo.setLightStatusBar
import app.injection.browser.SiteUrls
import app.injection.inject
import app.storage.UrlLauncher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.authentication.ui.OnboardingActivity
import com.fenrevio.core.externalservices.Environment2
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.R
import java.lang.ref.WeakReference
import javax.inject.Inject
import onboarding.OnboardingScreen

class EditAccountFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var urlLauncher: UrlLauncher

    @Inject
    lateinit var environment: Environment2

    @Inject
    lateinit var authStatus: AuthGate

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Built on first access, which needs viewModelFactory already injected, so it must not be read
     * before onAttach.
     */
    private val sharedViewModel: Lazy<AccountViewModel> = createViewModelLazy(
        AccountViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    private val ownViewModel: Lazy<AccountViewModel> = createViewModelLazy(
        AccountViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    private var binding: ToolbarBindingBase by autoClearedValue()

    private fun getOwnViewModel(): AccountViewModel {
        return ownViewModel.value
    }

    private fun getSharedViewModel(): AccountViewModel {
        return sharedViewModel.value
    }

    /**
     * Opens onboarding at LOGIN with a HomeActivity intent under Intent.EXTRA_INTENT, then
     * finishes the host activity so that it is not left beneath the login flow.
     */
    private fun navigateToLogin() {
        val intent = Intent(context, OnboardingActivity::class.java)
        intent.putExtra("android.intent.extra.INTENT", Intent(context, HomeActivity::class.java))
        intent.putExtra("isGuestUserLogin", false)
        intent.putExtra("destination", OnboardingScreen.LOGIN)
        startActivity(intent)
        activity?.finish()
    }

    private fun setupToolbar() {
        val activity = getActivity()

        if (activity != null) {
            activity.setLightStatusBar()

            activity.resetStatusBarColor()

            // Toolbar setup needs an AppCompatActivity; in any other host only the status bar is
            // changed. The up arrow hands off to the activity's back handling.
            if (activity is AppCompatActivity) {
                activity.setSupportActionBar(binding.toolbar)
                activity.supportActionBar?.let {
                    it.setTitle("")
                    it.setDisplayHomeAsUpEnabled(true)
                }

                binding.toolbar.setNavigationOnClickListener {
                    activity.onBackPressed()
                }
            }
        }
    }

    private fun openProfilePage() {
        // The path comes from the remote config key profile_path and is joined to the site URL for
        // the current environment; the page opens inside the app, not externally.
        val pathUrl = remoteConfig.getString("profile_path")
        val url = SiteUrls.buildUrl(
            environment.isProd(),
            true,
            pathUrl
        )
        val context = requireContext()
        val uri = Uri.parse(url)
        urlLauncher.launch(context, uri, openExternally = false)
    }

    private fun bindAccountActions(accountData: AccountDataModel) {
        // Taps act only while the field is exactly empty, so a filled or null value is ignored.
        // This runs on every account emission and replaces the previous listeners with ones that
        // hold the new data.
        binding.firstNameItem.root.setOnClickListener {
            if (accountData.firstName == "") {
                openProfileOrLogin()
            }
        }

        binding.phoneItem.root.setOnClickListener {
            if (accountData.phone == "") {
                openProfileOrLogin()
            }
        }
    }

    /**
     * An unauthorized user needs a required auth step from the view model; when it is null the tap
     * does nothing.
     */
    private fun openProfileOrLogin() {
        if (authStatus.isAuthorized()) {
            openProfilePage()
        } else {
            val requiredAuthStep = getSharedViewModel().requiredAuthStep
            val allowedLoginMethods = getSharedViewModel().allowedLoginMethods

            if (requiredAuthStep != null) {
                OnboardingActivity.launchFromFragment(this, allowedLoginMethods, requiredAuthStep, requestCode = 3)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // -1 is Activity.RESULT_OK. After a successful onboarding launched with code 3 the method
        // runs again, reaching the profile page if the user is now authorized, or launching
        // onboarding again if not.
        if (requestCode == 3 && resultCode == -1) {
            openProfileOrLogin()
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so every @Inject field is set before the view
        // model lazies or any later callback read them.
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_edit_account,
            container,
            false
        )

        // The cast requires the layout's generated binding to extend ToolbarBindingBase; otherwise
        // it throws ClassCastException.
        binding = inflate as ToolbarBindingBase
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setDetailsState(getSharedViewModel())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including the return from onboarding or the profile page, so the
        // session and profile are requested again whenever the screen comes back.
        getSharedViewModel().refreshSession()
        getSharedViewModel().openProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getSharedViewModel().accountData.observe(viewLifecycleOwner) { accountData ->
            if (accountData != null) {
                val photoUrl = accountData.photoUrl
                // An empty or null URL falls back to the placeholder drawable. Glide accepts
                // either the string or the resource id and crops the image to a circle.
                val photo = if (photoUrl != null && photoUrl.isNotEmpty()) {
                    photoUrl
                } else {
                    R.drawable.avatar_no_image
                }

                Glide.with(view)
                    .load(photo)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.includedContent.avatarImage)

                bindAccountActions(accountData)
            } else {
                // On a null account the screen is backed out of, and the own view model starts a
                // login that holds only a weak reference to the activity.
                val fragmentActivity = getActivity()
                fragmentActivity?.onBackPressed()
                getOwnViewModel().login(WeakReference(requireActivity()))
            }
        }

        // Every navigation event, whatever its payload, leads to navigateToLogin and closes the
        // host activity.
        getOwnViewModel().navigationEvents.observe(viewLifecycleOwner) {
            navigateToLogin()
        }

        setupToolbar()

        binding.editProfileButton.setOnClickListener {
            openProfileOrLogin()
        }

        // Logs the delete action, then takes the same path as the edit button; nothing here
        // deletes anything directly.
        binding.deleteAccountButton.setOnClickListener {
            getSharedViewModel().logAction("delete my account")
            openProfileOrLogin()
        }
    }
}
