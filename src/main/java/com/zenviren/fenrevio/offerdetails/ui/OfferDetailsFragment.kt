/*
 * Shows one offer's details screen: it asks the view model to load the offer, then switches
 * between loading, error, offline and content layouts as the observed offer state changes. When a
 * loaded model with at least one redemption arrives, it is kept in offerDetailsUiModel and bound
 * to the layout. Click handlers, the header image callbacks, the tooltip and the outclick
 * navigation all read that stored model. While offline after an error, a connectivity observer
 * waits for the network and reloads the offer. The stored model is saved in the instance state,
 * and onCreate restores it.
 */
package com.zenviren.fenrevio.offerdetails.ui

import app.offerdetails.ui.RedemptionAdapter
import app.di.clients.ApptentiveTracker
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.ImageButtonBinding
import app.injection.browser.browserIntentForContact
import app.injection.browser.browserIntentForPrivacy
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.browser.InternalBrowserActivity
import navigation.NavigationListener
import com.fenrevio.eltetra.model.PrintableRedemption
import app.home.injection.NavControllerProvider
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.databinding.FragmentOfferDetailsBinding
import com.zenviren.fenrevio.offerdetails.model.OutclickInterstitialOrigin
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel
import app.di.ConnectivityMonitor
import app.di.ConnectivityStatus
import app.autoClearedValue
import app.ui.dialogs.BaseDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.storage.UrlLauncher
import app.offerdetails.OfferDetailsFragmentArgs
import app.offerdetails.OfferDetailsFragmentInjector
import app.offerdetails.OutclickInterstitialFragmentArgs
import offers.SavingsBadgeFactory
import com.zenviren.fenrevio.preferences.HomePrefs
import app.offer.anyMatching
import app.offer.firstMatching
import app.offer.isInStorePrintable
import app.offer.isOnlineCashback
import app.asyncresource.AsyncStatus
import ui.toolbar.ToolbarAnimationParams
import ui.toolbar.ToolbarAnimator
import ui.toolbar.ToolbarTheme
import utils.bindScrollListener
import utils.getAnchorPoint
import utils.getVisibleRectInWindow
import app.geo.Logger.logDebug
import app.geo.relativeRectBetween
import app.geo.resetStatusBarColor
import app.geo.setInsetsListenerExcept
import app.geo.setLightStatusBar
import app.geo.startIntent
import app.core2.ViewModelFactory
import views.CashBackTooltip
import views.hide
import views.invisible
import views.safeNavigate
import views.setMargins
import views.show

/**
 * Also acts as the BaseDialog listener, so tooltip dialog clicks come back to onButtonClick and
 * onTargetViewRectClick.
 */
class OfferDetailsFragment : Fragment(), BaseDialog.DialogListener {

    /**
     * View binding held through autoClearedValue. Every show and hide helper below goes through
     * it, so they are meant to run only while the view exists.
     */
    private var binding: FragmentOfferDetailsBinding by autoClearedValue()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var homePrefs: HomePrefs
    @Inject
    lateinit var apptentiveTracker: ApptentiveTracker
    @Inject
    lateinit var urlLauncher: UrlLauncher
    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Set in onActivityCreated from the host activity. openOutclickInterstitial and the info block
     * click depend on it being set first.
     */
    private lateinit var navController: NavController
    private lateinit var offerId: String
    /**
     * Copied from the navigation argument returnedFromOutclick. It picks whether the CTA or
     * activation section opens once the offer loads.
     */
    private var autoExpandOnLoad: Boolean = false
    /**
     * Non-null only when the navigation arguments carry activation text. showCboActivationReturn
     * puts it into titleText.
     */
    private var offerTitle: String? = null
    private lateinit var connectivityObserver: Observer<ConnectivityStatus>
    /**
     * Last loaded model that had at least one redemption. It stays null while loading and after
     * any error, and the click handlers and the tooltip check that first.
     */
    private var offerDetailsUiModel: OfferDetailsViewModel.OfferDetailsUiModel? = null
    private lateinit var appRouter: NavigationListener
    private val viewModel by viewModels<OfferDetailsViewModel> { viewModelFactory }

    /**
     * Shared-element views handed to RedemptionAdapter. The printable card is stored under the
     * same name used for the scene transition in bindClickListeners.
     */
    private val transitionViews = mutableMapOf<String, View>()

    /**
     * Injection runs before super.onAttach so viewModelFactory is set before the viewModels
     * delegate is first read in onCreate.
     */
    override fun onAttach(context: Context) {
        OfferDetailsFragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a placeholder: onViewCreated replaces this instance, and later removal calls target
        // the replacement.
        connectivityObserver = ConnectivityObserver()
        val args by navArgs<OfferDetailsFragmentArgs>()
        offerId = args.offerId
        autoExpandOnLoad = args.returnedFromOutclick
        offerTitle = args.cboStackingActivatedText

        // The key is only written when a model was loaded, so a restored screen gets its previous
        // model back before any new state arrives.
        if (savedInstanceState?.containsKey(OFFER_DETAILS_UI_MODEL_KEY) == true) {
            offerDetailsUiModel =
                savedInstanceState.getParcelable<OfferDetailsViewModel.OfferDetailsUiModel>(OFFER_DETAILS_UI_MODEL_KEY)!!
        }

        // The first load also passes the auto-expand flag and any response already carried in the
        // navigation arguments.
        viewModel.loadOffer(offerId, autoExpandOnLoad, args.offerDetailsResponse)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer_details, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement both NavControllerProvider and NavigationListener, or
        // these casts throw ClassCastException.
        navController = (context as NavControllerProvider).getNavController()
        appRouter = context as NavigationListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupLinkifiedText()

        // The collapsing toolbar needs measured header positions, so it is set up only after the
        // header container has been laid out.
        binding.headerContainer.doOnLayout {
            setupCollapsingToolbar()
        }

        (view as ViewGroup).setInsetsListenerExcept(binding.headerContainer) {
            // Adds the top system inset to the header's existing top padding. Each time the
            // listener runs, the inset is added again on top of the current padding.
            binding.headerContainer.setPadding(
                binding.headerContainer.paddingLeft,
                binding.headerContainer.paddingTop + it.systemWindowInsetTop,
                binding.headerContainer.paddingRight,
                binding.headerContainer.paddingBottom
            )
            // The bottom frame also gets the top inset, added to its own top padding rather than
            // to its bottom padding.
            binding.bottomFrame.setPadding(
                binding.bottomFrame.paddingLeft,
                binding.bottomFrame.paddingTop + it.systemWindowInsetTop,
                binding.bottomFrame.paddingRight,
                binding.bottomFrame.paddingBottom
            )
        }

        // This instance is the one registered when offline and removed by the retry buttons and by
        // ConnectivityObserver itself.
        connectivityObserver = ConnectivityObserver()

        transitionViews[PRINT_DETAILS_TRANSITION_NAME] = binding.printableImageCard.root

        // Errors are handled first, and then status and result are checked on their own. An error
        // emission with no result and a non-loading status therefore leaves only the offline or
        // error view visible.
        viewModel.getOfferState().observe(viewLifecycleOwner, Observer {
            it.error?.let {
                // Offline errors show the offline view and register the observer, which reloads
                // once a connected status arrives. Any other error shows the generic error view.
                if (!connectivityMonitor.isConnected) {
                    showOfflineState()
                    connectivityMonitor.observeConnectivity(viewLifecycleOwner, connectivityObserver)
                } else {
                    showErrorState()
                }
            }
            if (it.status == AsyncStatus.LOADING) {
                showLoadingState()
            } else {
                it.result?.let { uiModel ->
                    if (uiModel.redemptions.isEmpty()) {
                        showErrorState()
                    } else {
                        offerDetailsUiModel = uiModel
                        // The listener is set before uiModel because it calls showHeaderImage,
                        // which reads offerDetailsUiModel with a non-null assertion. The model was
                        // stored one line earlier.
                        binding.imageLoadListener = ImageLoadListener()
                        binding.uiModel = uiModel
                        // Index 0 is safe here because the empty case was handled above. The
                        // expiry badge always comes from the first redemption.
                        binding.couponModel = SavingsBadgeFactory.expiryBadge(requireContext(), uiModel.redemptions[0])
                        // A new adapter is built on every result. It gets the fragment as its
                        // dialog listener and the shared transitionViews map.
                        binding.ctaList.adapter = RedemptionAdapter(this, offerId, uiModel, uiModel.redemptions, this, viewModelFactory, appRouter, apptentiveTracker, transitionViews)
                        binding.ctaList.layoutManager = LinearLayoutManager(context)
                        showContent()
                        uiModel.merchantPreview.apply {
                            // Each successful load records the merchant as recently viewed, using
                            // its dynamic logo URL as the merchant URL.
                            viewModel.addRecentlyViewedMerchant(
                                uuid = uuid,
                                title = title,
                                logoUrl = logoUrl,
                                merchantUrl = dynamicLogoUrl
                            )
                        }
                        // Only an explicit true shows the dialog. A null expired flag counts as
                        // not expired.
                        if (uiModel.expired == true) showExpiredDialog()

                        // Returning from an outclick: show the CTA for online cash back, else the activation section
                        if (uiModel.redemptions.anyMatching { isOnlineCashback(it) } && autoExpandOnLoad) {
                            showCtaContent()
                        } else if (offerTitle != null && autoExpandOnLoad) {
                            showCboActivationReturn()
                        }
                    }
                }
            }
        })

        bindClickListeners()
    }

    private fun setupLinkifiedText() {
        // The span covers linkIndices.first up to, but not including, linkIndices.second. For
        // example, indices (10, 20) make characters 10 to 19 clickable and underlined.
        val affiliateLinkData = viewModel.getAffiliateDisclaimer()
        val affiliateClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A click goes through the UrlLauncher, asking for the link to open outside the
                // app. It asserts that the fragment is still attached when tapped.
                urlLauncher.launch(context!!, affiliateLinkData.linkUrl, openExternally = true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        val spannableString = affiliateLinkData.text
        spannableString.setSpan(
            affiliateClickableSpan,
            affiliateLinkData.linkIndices.first,
            affiliateLinkData.linkIndices.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        binding.codeText.movementMethod = LinkMovementMethod.getInstance()
        binding.codeText.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun setupToolbar() {
        // Status bar styling always runs for the current activity. The toolbar becomes the action
        // bar only when the host is an AppCompatActivity, with an up arrow and an empty title.
        activity?.let {
            setLightStatusBar(it)
            resetStatusBarColor(it)
            if (it is AppCompatActivity) {
                it.setSupportActionBar(binding.toolbar)
                it.supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    title = ""
                }
            }
        }

        // Up navigation behaves exactly like the system back button.
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupCollapsingToolbar() {
        val duration =
            resources.getInteger(android.R.integer.config_shortAnimTime)
                .toLong()
        // Background start and end colors are the same purple, so during the scroll animation only
        // the title, content, status bar and icon colors change.
        val params = ToolbarAnimationParams(
            bgEndColor = R.color.purple,
            titleEndColor = android.R.color.white,
            statusBarEndColor = android.R.color.black,
            contentEndColor = android.R.color.white,
            bgStartColor = R.color.purple,
            statusBarIconEndColor = ToolbarTheme.LIGHT
        )
        val animator = ToolbarAnimator(binding.toolbar, duration, params)
        activity?.let {
            // The anchor rect is measured between the toolbar and anchorText. Its bottom is passed
            // as the scroll position the animator reacts to, which only makes sense after layout.
            val anchorPoint = binding.rootView.relativeRectBetween(binding.toolbar, binding.anchorText)
            bindScrollListener(it, binding.scrollView, binding.appbarLayout, binding.toolbar, animator, anchorPoint.bottom, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, not just on the first display.
        viewModel.shareOffer(offerId)
        apptentiveTracker.trackEvent("view_offer", activity = requireActivity())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before a valid model has loaded, which matches the containsKey check in
        // onCreate.
        offerDetailsUiModel?.let { outState.putParcelable(OFFER_DETAILS_UI_MODEL_KEY, it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After a successful login result, navigation to the interstitial waits until the fragment
        // is resumed again.
        if (requestCode == CASHBACK_LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launchWhenResumed {
                openOutclickInterstitial()
            }
        }
    }

    private fun showCboActivationReturn() {
        binding.titleText.apply {
            text = offerTitle
            show()
        }
        // On this path the shop button stays hidden, so the section only confirms activation.
        binding.cboActivationReturn.shopBtn.hide()
        // Only the top margin changes, to the activation section dimension. The side and bottom
        // margins keep their current values.
        binding.cboActivationReturn.root.apply {
            setMargins(
                marginLeft,
                resources.getDimensionPixelSize(R.dimen.cbo_stacking_activated_section_top_margin),
                marginRight,
                marginBottom
            )
            show()
        }
    }

    private fun showExpiredDialog() {
        // Skipped when the fragment has no context. The dialog is built from the activity context
        // through run, so getDrawable and getString resolve against it.
        context?.run {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBinding = DataBindingUtil.inflate<ImageButtonBinding>(
                inflater,
                R.layout.dialog_w_img_and_cta,
                null,
                false
            ).apply {
                icon = getDrawable(R.drawable.ic_offer_expired)
                message = getString(R.string.offer_expired)
                badge = getString(R.string.offer_expired_description)
                // The button label comes from the title field, set to the platform OK string.
                title = getString(android.R.string.ok)
            }
            AlertDialog.Builder(this)
                .setView(dialogBinding.root)
                .show().apply {
                    // Both the button and the image close the dialog, and neither click triggers
                    // any other action.
                    dialogBinding.button.setOnClickListener {
                        dismiss()
                    }
                    dialogBinding.image.setOnClickListener {
                        dismiss()
                    }
                }
        }
    }

    /**
     * Shown in showContent and stopped by showHeaderImage once the header image loads or fails.
     */
    private fun showStoreCoinLoading() {
        binding.storeCoinLoadingSkeleton.run {
            show()
            startShimmer()
        }
    }

    /**
     * Both dialog callbacks store true in the tooltip preference, which
     * showCashBackTooltipIfNeeded reads so the tooltip is not shown again.
     */
    override fun onButtonClick() {
        lifecycleScope.launch {
            homePrefs.cashBackTooltipPreference().put(true)
        }
    }

    override fun onTargetViewRectClick() {
        lifecycleScope.launch {
            homePrefs.cashBackTooltipPreference().put(true)
        }
    }

    private fun showHeaderImage() {
        binding.storeCoinLoadingSkeleton.hide()
        // Needs a stored model, which always exists here because the image listener is only bound
        // after the model is stored. An in-store printable redemption shows the printable card;
        // otherwise the store logo is shown.
        if (offerDetailsUiModel!!.redemptions.anyMatching { isInStorePrintable(it) }) {
            binding.printableImageCard.root.show()
        } else {
            binding.storeLogo.show()
        }
        binding.storeCoinLoadingSkeleton.stopShimmer()
    }

    private fun openOutclickInterstitial() {
        val offerDetails = offerDetailsUiModel!!
        // Uses the first online cash back redemption. With none, nothing happens. With one whose
        // outclickUrl is null, the assertion throws.
        val firstOnline = offerDetails.redemptions.firstMatching { isOnlineCashback(it) }

        firstOnline?.let {
            // The interstitial is told its origin is CASHBACK. The null and false arguments are
            // passed positionally to OutclickInterstitialFragmentArgs.
            navController.navigate(
                R.id.outclick_interstitial_fragment,
                OutclickInterstitialFragmentArgs(
                    offerDetails.merchantPreview,
                    offerDetails.offerId,
                    it.outclickUrl!!,
                    offerDetails.displayTitle,
                    null,
                    offerDetails.buttonAffiliateLink,
                    false,
                    OutclickInterstitialOrigin.CASHBACK
                ).toBundle()
            )
        }
    }

    private fun showCtaContent() {
        // Swaps the CTA list for the activation section. Unlike showCboActivationReturn, this path
        // leaves the shop button and margins untouched.
        binding.ctaList.hide()
        binding.cboActivationReturn.root.show()
    }

    private fun showContent() {
        // Header and details become visible, skeletons stop, and both the store coin shimmer and
        // the tooltip check start for the new model.
        stopAllShimmers()
        binding.detailsSection.show()
        binding.headerContainer.show()
        binding.header.show()
        binding.offlineView.root.hide()
        binding.errorView.root.hide()
        showStoreCoinLoading()
        showCashBackTooltipIfNeeded()
    }

    /**
     * Error and offline states mirror each other: each shows its own view, hides the other, and
     * hides the header and details.
     */
    private fun showErrorState() {
        stopAllShimmers()
        binding.errorView.root.show()
        binding.offlineView.root.hide()
        binding.headerContainer.hide()
        binding.detailsSection.hide()
    }

    private fun showOfflineState() {
        stopAllShimmers()
        binding.offlineView.root.show()
        binding.errorView.root.hide()
        binding.headerContainer.hide()
        binding.detailsSection.hide()
    }

    /**
     * The header container stays visible while the header itself is only made invisible, so
     * skeletons keep its space during loading.
     */
    private fun showLoadingState() {
        startAllShimmers()
        binding.offlineView.root.hide()
        binding.errorView.root.hide()
        binding.headerContainer.show()
        binding.header.invisible()
        binding.detailsSection.hide()
    }

    /**
     * Every skeleton root is cast to ShimmerFrameLayout. A layout whose root is another view type
     * would throw ClassCastException here and in startAllShimmers.
     */
    private fun stopAllShimmers() {
        binding.headerLoadingSkeleton.root.hide()
        binding.detailsSectionLoadingSkeleton.root.hide()
        (binding.headerLoadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
        (binding.detailsSectionLoadingSkeleton.firstShimmer.root as ShimmerFrameLayout).stopShimmer()
        (binding.detailsSectionLoadingSkeleton.secondShimmer.root as ShimmerFrameLayout).stopShimmer()
        (binding.detailsSectionLoadingSkeleton.thirdShimmer.root as ShimmerFrameLayout).stopShimmer()
        (binding.detailsSectionLoadingSkeleton.fourthShimmer.root as ShimmerFrameLayout).stopShimmer()
        (binding.detailsSectionLoadingSkeleton.fifthShimmer.root as ShimmerFrameLayout).stopShimmer()
    }

    private fun startAllShimmers() {
        binding.headerLoadingSkeleton.root.show()
        binding.detailsSectionLoadingSkeleton.root.show()
        (binding.headerLoadingSkeleton.root as ShimmerFrameLayout).startShimmer()
        (binding.detailsSectionLoadingSkeleton.firstShimmer.root as ShimmerFrameLayout).startShimmer()
        (binding.detailsSectionLoadingSkeleton.secondShimmer.root as ShimmerFrameLayout).startShimmer()
        (binding.detailsSectionLoadingSkeleton.thirdShimmer.root as ShimmerFrameLayout).startShimmer()
        (binding.detailsSectionLoadingSkeleton.fourthShimmer.root as ShimmerFrameLayout).startShimmer()
        (binding.detailsSectionLoadingSkeleton.fifthShimmer.root as ShimmerFrameLayout).startShimmer()
    }

    private fun bindClickListeners() {

        // Only acts when a model is loaded and holds a PrintableRedemption. The card animates as a
        // shared element under the same transition name it holds in transitionViews.
        binding.printableImageCard.root.setOnClickListener {
            offerDetailsUiModel?.let {
                viewModel.onOfferImageClicked(it)
                val printableRedemption = it.findRedemption<PrintableRedemption>()
                printableRedemption?.let { redemption ->
                    val animationOpts = ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        binding.printableImageCard.root,
                        PRINT_DETAILS_TRANSITION_NAME
                    ).toBundle()
                    appRouter.showRedemption(it.offerId, redemption, animationOpts)
                }
            }

        }

        binding.cboActivationReturn.shopBtn.setOnClickListener {
            viewModel.trackShopMerchantClick()
            openOutclickInterstitial()
        }

        // Opens the store screen for this offer's merchant, passing its uuid under the key "uuid".
        binding.infoBlock.root.setOnClickListener {
            offerDetailsUiModel?.let {
                viewModel.trackMoreOffersClick()
                navController.safeNavigate(R.id.store_fragment, bundleOf("uuid" to it.merchantPreview.uuid))
            }
        }

        binding.footerSection.faq.setOnClickListener {
            viewModel.trackFaqClick()
            urlLauncher.launch(requireContext(), "https://help.shopdeals.example/s/".toUri())
        }

        // The help URL comes from the remote config key terms_link on every click, so a config
        // change applies without code changes.
        binding.toolbarSection.undo.setOnClickListener {
            viewModel.trackCashbackHelpClick()
            val intent = InternalBrowserActivity.InternalBrowserIntentBuilder().browserIntentForContact(requireContext(), remoteConfig.getString("terms_link"))
            intent.startIntent(requireContext())
        }

        binding.storeImage.setOnClickListener {
            viewModel.trackCashbackHelpClick()
            val intent = InternalBrowserActivity.InternalBrowserIntentBuilder().browserIntentForPrivacy(requireContext(), HOW_CASH_BACK_WORKS_URL)
            intent.startIntent(requireContext())
        }

        // Does nothing when no model is loaded or the model has no restrictions link.
        binding.bottomBlock.link.setOnClickListener {
            offerDetailsUiModel?.let {
                it.restrictionsLink?.let { link -> urlLauncher.launch(requireContext(), link.toUri()) }
            }
        }

        // Both retry buttons first unregister the offline observer, so a later connectivity change
        // does not trigger a second reload.
        binding.offlineView.retry.setOnClickListener {
            connectivityMonitor.removeConnectivityObserver(connectivityObserver)
            viewModel.loadOffer(offerId)
        }

        binding.errorView.retry.setOnClickListener {
            connectivityMonitor.removeConnectivityObserver(connectivityObserver)
            viewModel.loadOffer(offerId)
        }
    }

    private fun showCashBackTooltipIfNeeded() {
        lifecycleScope.launch {
            // Only offers with an online cash back redemption can show the tooltip, and only while
            // the stored preference is still false.
            if (offerDetailsUiModel == null || !offerDetailsUiModel!!.redemptions.anyMatching { isOnlineCashback(it) }) return@launch
            val cashBackTooltipPreference = homePrefs.cashBackTooltipPreference()
            if (!cashBackTooltipPreference.get()) {
                // The help icon is looked up by id in the whole view. If it is missing, no tooltip
                // is shown.
                view?.findViewById<View>(R.id.help_iv)?.let { ivHelp ->
                    ivHelp.doOnLayout {
                        // After the icon's layout, display waits one short animation time, so the
                        // anchor is read once the icon is in its final position.
                        ivHelp.handler.postDelayed(
                            {
                                val anchorPoint = ivHelp.getAnchorPoint()
                                // The tooltip is only shown once the help icon has a valid on-screen position
                                if (anchorPoint[0] >= 0 && anchorPoint[1] >= 0) {
                                    logDebug(TAG, "showIfNeedCashBackTooltip: ${anchorPoint.contentToString()}")

                                    CashBackTooltip.show(
                                        this@OfferDetailsFragment,
                                        anchorPoint[0],
                                        anchorPoint[1],
                                        getVisibleRectInWindow(ivHelp),
                                        context?.getString(R.string.tooltip_message_cashback_learn_more_full_text)
                                    )
                                }
                            },
                            resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                        )
                    }
                }
            }
        }
    }

    /**
     * Glide callbacks for the header image. Success and failure both call showHeaderImage, so the
     * loading skeleton is replaced even when the image fails.
     */
    private inner class ImageLoadListener : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide go on with its usual handling of the target. An
            // IllegalStateException from showHeaderImage is caught and still returns false.
            return try {
                showHeaderImage()
                false
            } catch (exception: IllegalStateException) {
                false
            }
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            return try {
                showHeaderImage()
                false
            } catch (exception: IllegalStateException) {
                false
            }
        }
    }

    /**
     * Ignores null and disconnected statuses. On the first connected status it unregisters itself
     * and reloads the offer, so the reload happens once per registration.
     */
    private inner class ConnectivityObserver : Observer<ConnectivityStatus> {
        override fun onChanged(status: ConnectivityStatus?) {
            if (status?.isConnected == true) {
                connectivityMonitor.removeConnectivityObserver(connectivityObserver)
                viewModel.loadOffer(offerId)
            }
        }
    }

    companion object {
        private const val TAG = "CashBackOfferFragment"
        /**
         * Compared against requestCode in onActivityResult to spot the login result that leads to
         * the outclick interstitial.
         */
        private const val CASHBACK_LOGIN_REQUEST_CODE = 5
        /**
         * Shared-element name used both as the transitionViews key and in the scene transition for
         * the printable card.
         */
        private const val PRINT_DETAILS_TRANSITION_NAME = "transition_zoom_photo"
        private const val HOW_CASH_BACK_WORKS_URL = "https://cce.shopdeals.example/how-cash-back-works"
        /**
         * Bundle key used to save the loaded model in onSaveInstanceState and read it back in
         * onCreate.
         */
        private const val OFFER_DETAILS_UI_MODEL_KEY = "offer_details_ui_model"
    }
}
