/*
 * Shows a filterable results screen on top of EvvaRiaFragment, whose loading, content, error and
 * retry callbacks each switch which of the skeleton, list, chip bar, empty, error and offline
 * views is visible. bindContent fills in the header and result count and builds the category chips
 * once; chip taps pass the selection to the view model. A "near me" chip lets the user turn
 * location filtering on, but only after a permission check that may show a dialog before the
 * system request. The user's last choice is kept in nearMeChecked so that onResume can restore the
 * chip. A page-load trace starts in onCreate and stops on content or on error.
 */
package com.zenviren.fenrevio.prinevik.ui

import analytics.AnalyticsTracker
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.fenrevio.eltetra.model.CategoryFilter
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.R
import app.databinding.PrineVikBindingBase
import app.prinevik.di.DaggerPrineVikComponent
import app.databinding2.ImageButtonBinding
import app.geo.CountFormatter
import javax.inject.Inject
import app.location.LocationPermissions
import app.home.injection.EvvaRiaFragment
import app.response2.PrineVikResponse
import app.response2.PageResponse
import app.di.clients.ApptentiveTracker
import com.fenrevio.core.AutoClearedValue
import app.prinevik.viewmodel.PrineVikViewModel
import views.hide
import views.show

class PrineVikFragment : EvvaRiaFragment<PrineVikResponse, PrineVikViewModel>() {

    @Inject lateinit var locationAccess: LocationPermissions
    @Inject lateinit var apptentiveTracker: ApptentiveTracker

    /**
     * Every read goes through the delegate, so binding must be assigned in onCreateView before any
     * getter below, such as scrollView, is used.
     */
    private var binding: PrineVikBindingBase by AutoClearedValue(this)

    /**
     * Tag of the checked category chip, or null when none is checked. It re-checks the matching
     * chip when chips are built, and it locates the previous chip so it can be unchecked.
     */
    private var selectedFilterTag: String? = null
    /**
     * Stays null until the user toggles near me and access settles. While it is null,
     * updateNearMeChip falls back to whether location is currently available.
     */
    private var nearMeChecked: Boolean? = null
    /**
     * Set true as soon as any permission dialog is shown, which stops addFilterChips from
     * prompting again.
     */
    private var permissionRequested = false

    /**
     * Points at the loading skeleton container, not at the list.
     */
    override val scrollView: NestedScrollView get() = binding.prineVikLoadingSkeleton
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val toolbar: Toolbar get() = binding.toolbar

    override fun initDependencies() {
        // The cast assumes the host is HomeActivity; any other host throws ClassCastException.
        val component = (activity as HomeActivity).appComponent
        DaggerPrineVikComponent.builder()
                .homeComponent(component)
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.startTrace("instore_page_load")
        // Seeds the view model's near-me state from current location availability before any
        // content is requested.
        viewModel.setNearMeEnabled(
            LocationPermissions.isLocationAvailable(requireContext())
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PrineVikBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets()
        bindRetryListeners()
        locationRepository.activeLocation.observe(viewLifecycleOwner) { location -> onLocationUpdate(location) }
        binding.appBarLayout.addOnOffsetChangedListener(SheetRecyclerCallback(binding.recyclerView))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so after a return from the settings screen the chip again reflects
        // availability when the user has never toggled it.
        updateNearMeChip()
        apptentiveTracker.trackEvent("view_instore", activity = requireActivity())
    }

    override fun onShowContent() {
        hideLoadingSkeleton()
        binding.recyclerView.show()
        binding.chipFiltersContainer.show()
        binding.emptyView.root.hide()
        binding.errorView.root.hide()
        binding.offlineView.root.hide()
    }

    override fun onShowLoading() {
        showLoadingSkeleton()
        binding.recyclerView.hide()
        // Once chips exist, the chip bar stays visible during a reload, so changing a filter does
        // not hide the row being used.
        if (binding.filtersChipGroup.childCount == 0) binding.chipFiltersContainer.hide()
        binding.emptyView.root.hide()
        binding.errorView.root.hide()
        binding.offlineView.root.hide()

        showResultsCount(resources.getString(R.string.number_of_results_loading))
    }

    override fun bindContent(response: PrineVikResponse) {
        if (response is PrineVikResponse) {
            binding.headerTitle = response.title

            // The plural form is chosen by count, e.g. numResults 1 picks the singular and 12
            // picks the plural text before formatting.
            val formattedResultCount = CountFormatter.formatCount(
                    response.numResults,
                    resources.getQuantityString(R.plurals.results, response.numResults)
            )
            showResultsCount(formattedResultCount)

            val categoriesChipGroup = binding.filtersChipGroup
            // addFilterChips returns early once the group has children, so calling it on every
            // bind builds the chips only once.
            addFilterChips(categoriesChipGroup)

            // The empty layout keeps the chip bar visible so the user can pick another filter.
            if (response.modularBlocks.isNullOrEmpty()) showEmptyLayout()
        }
        AnalyticsTracker.stopTrace("instore_page_load")
    }

    override fun onShowError() {
        hideLoadingSkeleton()
        binding.recyclerView.hide()
        if (binding.filtersChipGroup.childCount == 0) binding.chipFiltersContainer.hide()
        binding.emptyView.root.hide()
        binding.errorView.root.show()
        binding.offlineView.root.hide()
        AnalyticsTracker.stopTrace("instore_page_load")
    }

    override fun onShowRetry() {
        hideLoadingSkeleton()
        binding.recyclerView.hide()
        // Unlike loading and error, the offline state hides the chip bar even when chips already
        // exist.
        binding.chipFiltersContainer.hide()
        binding.emptyView.root.hide()
        binding.errorView.root.hide()
        binding.offlineView.root.show()
    }

    override fun onConnectionRestored() {
        viewModel.refresh()
    }

    private fun showResultsCount(resultsCountText: String) {
        binding.setSearchHint(resultsCountText)
    }

    private fun onLocationUpdate(location: Location) {
        // Location updates are observed but not used here.
    }

    private fun updateNearMeChip() {
        if (nearMeChecked == null) {
            // isChecked is set before the listener is replaced. An already attached
            // LocationToggleListener therefore fires if the value changes, which is why the dialog
            // handlers detach it first.
            binding.greetingChip.apply {
                isChecked = LocationPermissions.isLocationAvailable(requireContext())
                setOnCheckedChangeListener(LocationToggleListener())
            }
        } else {
            binding.greetingChip.apply {
                isChecked = nearMeChecked!!
                setOnCheckedChangeListener(LocationToggleListener())
            }
        }

        updateNearMeIcon()
    }

    private fun addFilterChips(chipGroup: ChipGroup) {
        if (chipGroup.childCount > 0) return
        // The access check runs only when chips are first built and no dialog has appeared yet; on
        // grant, the chip is refreshed.
        if(!permissionRequested) {
            checkLocationAccess {
                updateNearMeChip()
            }
        }

        setupNearMeChip()

        chipGroup.removeAllViews()

        // Builds one chip per CategoryFilter value, in declaration order.
        CategoryFilter.values().forEach { categoryFilter ->
            val chip = layoutInflater.inflate(R.layout.rmn_filter_chip, chipGroup, false) as Chip
            chip.tag = categoryFilter.tag
            chip.text = categoryFilter.displayName

            if (chip.tag.toString() == selectedFilterTag) {
                chip.isChecked = true
            }

            // Single selection is kept by hand. Example: with A checked, tapping B finds A by the
            // old tag, sets the tag to B, then unchecks A. A's listener then sees tag B, not A, so
            // the filter is not cleared. Unchecking the selected chip itself clears the filter.
            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    val previouslySelectedChip = binding.filtersChipGroup.findViewWithTag<Chip>(selectedFilterTag)
                    selectedFilterTag = chip.tag.toString()
                    viewModel.setCategoryFilter(categoryFilter)
                    if (previouslySelectedChip != chip) {
                        previouslySelectedChip?.isChecked = false
                    }
                } else if (selectedFilterTag == chip.tag.toString()) {
                    selectedFilterTag = null
                    viewModel.clearCategoryFilter()
                }
            }

            // Clicks only record analytics; selection state is handled by the checked-change
            // listener above.
            chip.setOnClickListener {
                viewModel.trackFilterSelected(categoryFilter)
                viewModel.trackPageView()
            }

            chipGroup.addView(chip)
        }
    }

    private fun checkLocationAccess(onGrantedListener: () -> Unit) {
        // -2: denied before, only the settings can enable it; -1: not granted yet; 0: granted
        when (locationAccess.getPermissionStatus(requireActivity())) {
            -2 -> {
                PermissionDialog(onGrantedListener).showGoToSettingsDialog()
            }
            -1 -> {
                PermissionDialog(onGrantedListener).showEnableLocationDialog()
            }
            0 -> {
                // When permission is granted but the location service is off, this goes through
                // the system request instead of calling back directly.
                if (LocationPermissions.isLocationServiceEnabled(requireContext())) {
                    onGrantedListener.invoke()
                } else {
                    requestLocationPermission(onGrantedListener)
                }
            }
        }
    }

    /**
     * onGrantedListener runs only from onGranted. A denial leaves all state unchanged.
     */
    private fun requestLocationPermission(onGrantedListener: () -> Unit) {
        locationAccess.requestPermissions(requireActivity(), object : LocationPermissions.PermissionCallback {
            override fun onGranted(status: Int) {
                onGrantedListener.invoke()
            }

            override fun onDenied(status: Int) {
                // Intentionally left blank
            }
        })
    }

    private fun bindRetryListeners() {
        binding.errorView.actionButton.setOnClickListener { onConnectionRestored() }

        // Unlike the error button, the offline button first detaches the base class's connectivity
        // observer and then refreshes.
        binding.offlineView.button.setOnClickListener {
            connectivityMonitor.removeConnectivityObserver(getConnectivityObserver())
            onConnectionRestored()
        }
    }

    private fun setupInsets() {
        // The toolbar height is the base dimension plus the status bar's top inset, e.g. 200 px
        // plus 63 px gives 263 px. The insets are returned, not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val statusBarHeight = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
            ).top
            val collapsingToolbar = binding.collapsingToolbar
            val lp = collapsingToolbar.layoutParams
            lp.height = collapsingToolbar.resources.getDimensionPixelSize(R.dimen.collapsing_toolbar_height) + statusBarHeight
            collapsingToolbar.layoutParams = lp
            insets
        }
    }

    private fun hideLoadingSkeleton() {
        (binding.loadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
        binding.prineVikLoadingSkeleton.hide()
    }

    private fun showLoadingSkeleton() {
        binding.prineVikLoadingSkeleton.show()
        (binding.loadingSkeleton.root as ShimmerFrameLayout).startShimmer()
    }

    private fun showEmptyLayout() {
        hideLoadingSkeleton()
        binding.recyclerView.hide()
        binding.chipFiltersContainer.show()
        binding.emptyView.root.show()
        binding.errorView.root.hide()
        binding.offlineView.root.hide()
    }

    private fun setupNearMeChip() {
        binding.greetingChip.apply {
            tag = NEAR_ME_TAG
            setOnCheckedChangeListener(LocationToggleListener())
            setOnClickListener { viewModel.trackFilterNameSelected(text.toString()) }
        }

        updateNearMeChip()
    }

    /**
     * Called first in the toggle listener, so the icon follows the chip right away, before any
     * access check finishes.
     */
    private fun updateNearMeIcon() = with(binding.greetingChip) {
        if (isChecked) {
            setChipIconResource(R.drawable.ic_location_near_me_selected)
        } else {
            setChipIconResource(R.drawable.ic_location_near_me_unselected)
        }
    }

    private fun removeNearMeListener() {
        binding.greetingChip.setOnCheckedChangeListener(null)
    }

    /**
     * Checking the chip saves the choice and enables near-me only after the access check grants
     * it. Unchecking applies at once, with no check.
     */
    private inner class LocationToggleListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            updateNearMeIcon()
            if (isChecked) {
                checkLocationAccess {
                    viewModel.trackPageView()
                    nearMeChecked = true
                    viewModel.setNearMeEnabled(true)
                }
            } else {
                viewModel.trackPageView()
                nearMeChecked = false
                viewModel.setNearMeEnabled(false)
            }
        }
    }

    /**
     * Holds the callback that runs after the system grants permission from the dialog's button.
     */
    inner class PermissionDialog(private val onGrantedListener: () -> Unit) {

        fun showEnableLocationDialog() {
            showDialog(
                    DialogStrings(
                            R.string.shopping_local,
                            R.string.location_description,
                            R.string.enable_location
                    ),
                    { viewModel.trackLocationEnableTapped() },
                    { viewModel.trackPromptDismissed("location request") },
                    { viewModel.trackLocationRequested() }
            )
        }

        fun showGoToSettingsDialog() {
            showDialog(
                    DialogStrings(
                            R.string.enable_location,
                            R.string.location_description_previously_disabled,
                            R.string.go_to_settings
                    ),
                    { viewModel.trackGoToSettings() },
                    { viewModel.trackPromptDismissed("location settings") },
                    { viewModel.trackLocationSettings() }
            )
        }

        private fun showDialog(
                strings: DialogStrings,
                ctaListener: () -> Unit,
                dismissListener: () -> Unit,
                showListener: () -> Unit
        ) {
            // Set before the context check, so addFilterChips will not prompt again even if no
            // dialog can be shown.
            permissionRequested = true
            // With no context, as when the fragment is detached, nothing is shown.
            context?.let { context ->
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogBinding: ImageButtonBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_w_img_and_cta, null, false)

                dialogBinding.apply {
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_location_value_prop)
                    // The binding's message, badge and title variables receive the dialog's title,
                    // body and button text, in that order.
                    message = context.getString(strings.titleRes)
                    badge = context.getString(strings.messageRes)
                    title = context.getString(strings.ctaRes)
                }

                val dialog = AlertDialog.Builder(context)
                    .setView(dialogBinding.root)
                    .create()

                // The show listener is attached before show() so it fires for this showing.
                dialog.setOnShowListener { showListener() }
                dialog.show()

                // The button records the tap, starts the system permission request and closes the
                // dialog.
                dialogBinding.button.setOnClickListener {
                    ctaListener()
                    requestLocationPermission(onGrantedListener)
                    dialog.dismiss()
                }

                dialog.setOnCancelListener {
                    // The listener is detached first so resetting the chip does not run
                    // LocationToggleListener again and reopen this dialog. updateNearMeChip then
                    // attaches a new listener.
                    removeNearMeListener()
                    updateNearMeChip()
                }

                // The image acts as the close control. dismiss() does not fire the cancel
                // listener, so the chip is reset here in the same way as on cancel.
                dialogBinding.image.setOnClickListener {
                    dismissListener()
                    removeNearMeListener()
                    updateNearMeChip()
                    dialog.dismiss()
                }
            }
        }

        /**
         * Three string resource ids: the title, the body and the button label.
         */
        inner class DialogStrings(val titleRes: Int, val messageRes: Int, val ctaRes: Int)
    }

    companion object {
        /**
         * Tag set on the near-me chip in setupNearMeChip.
         */
        private const val NEAR_ME_TAG = "near_me"
    }
}
