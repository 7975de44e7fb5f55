/*
 * Shows a waiting screen before the user leaves the app for a merchant, picking its work from the
 * navigation origin. It may activate cashback, copy a coupon code and schedule a redemption three
 * seconds later. The continue button can skip that wait. For the CASHBACK origin the button and
 * the timer wait until the observed activation state reports ACTIVATED, and a failure offers a
 * retry dialog. Once redemption has run, returning to the screen or pressing back moves forward to
 * the outclick destination. The bottom navigation bar is hidden while the view exists and animated
 * back when it is destroyed.
 */
package com.zenviren.fenrevio.offerdetails.ui

import android.content.Context
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.offerdetails.OutclickInterstitialDirections
import app.offerdetails.OutclickInterstitialFragmentArgs
import app.offerdetails.inject
import app.core2.ViewModelFactory
import app.databinding.OutclickInterstitialBinding
import app.di.clients.ApptentiveTracker
import app.di.providers.CashbackActivationViewModel
import app.di.providers.DefaultOutclickRedeemer
import app.geo.ClipboardHelper
import app.geo.setLightStatusBar
import util.setStatusBarColorFromTheme
import app.home.injection.NavControllerProvider
import app.injection.viewmodels.ConnectivityViewModel
import app.autoClearedValue
import views.hide
import views.show
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.eltetra.model.RedemptionChannel
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.offerdetails.model.OutclickInterstitialOrigin.CASHBACK
import com.zenviren.fenrevio.offerdetails.model.OutclickInterstitialOrigin.CODE
import com.zenviren.fenrevio.offerdetails.model.OutclickInterstitialOrigin.SALE
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationListener
import dialogs.GenericErrorDialog
import dialogs.OfflineErrorDialog

class OutclickInterstitialFragment : Fragment() {

    private val args: OutclickInterstitialFragmentArgs by navArgs()
    private lateinit var navController: NavController
    private lateinit var navigationListener: NavigationListener
    private var binding by autoClearedValue<OutclickInterstitialBinding>()
    /**
     * Handle of the pending delayed redemption, kept so the continue button and back can cancel it
     * before it fires.
     */
    private var delayJob: Job? = null
    /**
     * Set only after the redeem call returns inside its coroutine; it blocks a second redemption
     * and makes onResume move on to the outclick screen.
     */
    private var merchantOutclicked = false
    /**
     * Filled in onCreate for the CASHBACK and CODE origins and read in onCreateView as the title;
     * SALE leaves it null, so binding.title is never assigned.
     */
    private var instructionText: String? = null
    /**
     * Built in onCreateView from the stacked offer's anchor text and forwarded as stackingMessage
     * to the outclick destination.
     */
    private var stackingText: String? = null
    /**
     * Passed as showStackingBanner; the CASHBACK origin sets it false until activation reports
     * ACTIVATED.
     */
    private var allowDirect = true

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var defaultOutclickRedeemer: DefaultOutclickRedeemer

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var apptentiveTracker: ApptentiveTracker

    @Inject
    lateinit var activateCboUseCase: CashbackActivationViewModel

    /**
     * Built by the injected factory, so it must not be read before inject() has run in onAttach.
     */
    private val connectivityViewModel by viewModels<ConnectivityViewModel> {
        viewModelFactory
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement both NavControllerProvider and NavigationListener, or
        // these casts throw ClassCastException.
        navController = (context as NavControllerProvider).getNavController()
        navigationListener = context as NavigationListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreate, which already uses activateCboUseCase and the string
        // resources.
        inject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so system back runs handleBack instead of the
        // default pop while the fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            handleBack()
        }

        // Null when there is no stacked sitewide offer or it carries no sitewide cashback.
        val stackedOfferId = args.stackedSitewideCbo?.sitewideCbo?.id

        when (args.origin) {
            // No timer starts here; onActivationState starts it once activation succeeds.
            CASHBACK -> {
                allowDirect = false
                instructionText = getString(R.string.cashback_instruction)
                activateCashback(args.offerId)
            }

            SALE -> {
                // The stacked cashback is activated, but the three-second redemption is scheduled
                // whatever that activation returns.
                stackedOfferId?.let {
                    activateCashback(it)
                }
                outclickWithDelay()
            }

            CODE -> {
                stackedOfferId?.let {
                    activateCashback(it)
                }
                // Copied before any view exists; a null code skips the copy but keeps the code
                // instruction.
                args.code?.let { code ->
                    ClipboardHelper.copyCouponCode(requireContext(), code)
                }
                instructionText = getString(R.string.code_instruction)
                outclickWithDelay()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OutclickInterstitialBinding.inflate(inflater, container, false)
        val hasStackedSitewideCbo = args.stackedSitewideCbo != null

        // The button stays disabled until onActivationState sees ACTIVATED.
        if (args.origin == CASHBACK) {
            binding.continueButton.isEnabled = false
            activateCboUseCase.state.observe(viewLifecycleOwner) {
                onActivationState(hasStackedSitewideCbo, it)
            }
        }

        // Flag 0 is the legacy HTML mode; the merchant title is inserted into the format string
        // before the markup is parsed.
        binding.redirectText.text = HtmlCompat.fromHtml(
                getString(
                        R.string.taking_you_to_merchant_copy_format,
                        args.merchantPreview.title
                ),
                0
        )

        binding.interstitial = args

        instructionText?.let {
            binding.title = it
        }

        if (hasStackedSitewideCbo) {
            // Two formats nest: the anchor text fills the plus-cashback text, and that result
            // fills the activated text. A null anchor text leaves the banner hidden and
            // stackingText null.
            args.stackedSitewideCbo?.sitewideCbo?.anchorText?.let {
                val stackedSitewideCboActivatedText =
                        String.format(
                                getString(R.string.store_offer_card_plus_cashback_stacking_text),
                                it
                        )
                stackingText = String.format(
                        getString(R.string.stacked_plus_cashback_activated_text),
                        stackedSitewideCboActivatedText
                )
                binding.cboStackingText.show()
                binding.cboStackingText.text = stackingText
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Gives the bottom bar back, undoing the hide done in onViewCreated.
        slideOutBottomNav()
    }

    override fun onResume() {
        super.onResume()
        // After redemption has sent the user out, coming back skips this screen and goes on to the
        // outclick destination.
        if (merchantOutclicked) {
            navigateToOutclick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.findViewById<BottomNavigationView>(R.id.navigation)?.hide()
        setupToolbar()
        startLogoAnimation()
        // This runs for every origin, not only CODE, whenever the layout contains the tooltip
        // frame.
        showCodeCopiedTooltip()
        binding.continueButton.setOnClickListener {
            cancelDelayAndOutclick()
        }
    }

    private fun activateCashback(code: String) {
        activateCboUseCase.activate(code)
    }

    private fun showCodeCopiedTooltip() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.spring_up)
        view?.findViewById<FrameLayout>(R.id.code_copied_tooltip)?.let {
            it.show()
            it.startAnimation(animation)
        }
    }

    private fun isAnimationEnabled(): Boolean {
        // Zero means the system animator duration scale is off; 1.0 is the fallback when the
        // setting is absent.
        return Settings.Global.getFloat(requireContext().contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f
    }

    private fun cancelDelayAndOutclick() {
        // Cancelling first stops the timer from calling outclickToMerchant again while this
        // redemption is still in flight, before merchantOutclicked is set.
        delayJob?.cancel()
        outclickToMerchant()
    }

    private fun navigateToOutclick() {
        // Both branches pass the same arguments and differ only in destination; the code is always
        // sent as null.
        if (!args.isDirectOutclick) {
            navController.navigate(OutclickInterstitialDirections.toOutclick(
                    offerId = args.offerId,
                    code = null,
                    showStackingBanner = allowDirect,
                    stackingMessage = stackingText)
            )
        } else {
            navController.navigate(
                    OutclickInterstitialDirections.toOutclickDirect(
                        offerId = args.offerId,
                        code = null,
                        showStackingBanner = allowDirect,
                        stackingMessage = stackingText)
            )
        }
    }

    private fun handleBack() {
        // Back does not pop this screen; it cancels the timer, reports the tap and moves on to the
        // outclick destination.
        delayJob?.cancel()
        connectivityViewModel.onBackClick()
        apptentiveTracker.engage("tap_back", activity = requireActivity())
        navigateToOutclick()
    }

    /**
     * A null state and any state other than ACTIVATED or FAILED are ignored.
     */
    private fun onActivationState(hasStackedSitewideCbo: Boolean, state: CashbackActivationViewModel.ActivationState?) {
        when (state) {
            CashbackActivationViewModel.ActivationState.ACTIVATED -> {
                apptentiveTracker.engage("activate_cashback", activity = requireActivity())
                allowDirect = true
                binding.continueButton.isEnabled = true
                // The redemption is scheduled only here for the CASHBACK origin, so it never
                // starts without a successful activation.
                outclickWithDelay()
            }
            CashbackActivationViewModel.ActivationState.FAILED -> {
                // With a stacked sitewide offer present, a failed activation shows no dialog and
                // the continue button stays disabled.
                if (!hasStackedSitewideCbo) {
                    showErrorDialog()
                }
            }
            else -> {}
        }
    }

    private fun outclickToMerchant() {
        // Checked only once redemption has finished, so two calls made before that can both
        // redeem.
        if (merchantOutclicked) {
            return
        }
        // Launched in lifecycleScope, so destroying the fragment cancels it; merchantOutclicked
        // stays false if redeem does not return.
        lifecycleScope.launch {
            defaultOutclickRedeemer.redeem(
                    fragment = this@OutclickInterstitialFragment,
                    context = requireContext(),
                    offerId = args.offerId,
                    channel = RedemptionChannel.ONLINE,
                    outclickUrl = args.outclickUrl,
                    buttonAffiliateLink = args.buttonAffiliateLink
            )
            merchantOutclicked = true
        }
    }

    private fun outclickWithDelay() {
        delayJob = lifecycleScope.launch {
            // Wait of 3000 ms, which the continue button and back can cut short by cancelling
            // delayJob.
            delay(3000)
            // Runs the redemption on the main thread, where the fragment reads requireContext and
            // its arguments.
            withContext(Dispatchers.Main) {
                outclickToMerchant()
            }
        }
    }

    private fun setupToolbar() {
        activity?.let {
            setLightStatusBar(it)
            setStatusBarColorFromTheme(it)
            if (it is AppCompatActivity) {
                it.setSupportActionBar(binding.toolbar)
                // The up arrow is shown with an empty title; its click is routed to handleBack
                // below.
                it.supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    title = ""
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            handleBack()
        }
    }

    private fun showErrorDialog() {
        // The dialog depends on connectivity; in both, the first action retries activation of
        // args.offerId and the second continues to the outclick screen.
        if (!connectivityViewModel.connectivityMonitor.isConnected) {
            OfflineErrorDialog(
                    { activateCashback(args.offerId) },
                    { navigateToOutclick() }
            ).show(parentFragmentManager, "offline_error")
        } else {
            GenericErrorDialog(
                    { activateCashback(args.offerId) },
                    { navigateToOutclick() }
            ).show(parentFragmentManager, "error")
        }
    }

    /**
     * slide_up plays on the bar, and show() runs only when it ends, so the bar appears after the
     * animation.
     */
    private fun slideOutBottomNav() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        activity?.findViewById<BottomNavigationView>(R.id.navigation)?.let { bottomNav ->
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    bottomNav.show()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            bottomNav.startAnimation(animation)
        }
    }

    private fun startLogoAnimation() {
        if (isAnimationEnabled()) {
            // The drawable must implement Animatable2, or this cast throws ClassCastException.
            val animatable = binding.animatedImage.drawable as Animatable2
            // Restart the logo animation each time it finishes
            animatable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    // Starting again from onAnimationEnd makes the animation loop for as long as
                    // the drawable lives.
                    animatable.start()
                }
            })
            animatable.start()
        }
    }
}
