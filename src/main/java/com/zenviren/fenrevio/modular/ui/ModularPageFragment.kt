/*
 * Shows a page loaded by entry id and switches one layout between a shimmer loading skeleton, the
 * list under a header, an error panel and an offline panel. onCreate starts the load once. Each
 * onShow override sets the same group of views shown or hidden, so only one state is visible at a
 * time. bindContent fills the header and attaches a Glide listener that ends the header shimmer
 * when the image settles. Both retry buttons and a restored connection reload through loadEntry
 * with the same argument id.
 */
package com.zenviren.fenrevio.modular.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import app.home.injection.EvvaRiaFragment
import app.databinding2.retryButton
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenviren.fenrevio.HomeActivity
import app.databinding.ModularPageFragmentBinding
import views.hide
import views.show
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import injection.ModularPageInjector
import navargs.ModularPageArgs
import app.response2.ModularPageResponse
import app.response2.PageResponse
import com.fenrevio.core.AutoClearedValue
import app.modular.ModularPageViewModel

class ModularPageFragment : EvvaRiaFragment<ModularPageResponse, ModularPageViewModel>() {
    /**
     * Assigned in onCreateView; every member that reads it must run after that point.
     */
    private var binding: ModularPageFragmentBinding by AutoClearedValue(this)
    /**
     * Read lazily from the fragment's arguments; reading it when there is no arguments bundle
     * throws an IllegalStateException that names the fragment.
     */
    private val args: ModularPageArgs by NavArgsLazy(ModularPageArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun initDependencies() {
        // Any host activity other than HomeActivity makes this cast throw ClassCastException.
        val appComponent = (activity as HomeActivity).appComponent
        ModularPageInjector.builder()
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    /**
     * Pushes the page's image url, title and subtitle into the layout's binding variables,
     * together with a listener so the header shimmer stops when Glide finishes.
     */
    override fun bindContent(response: ModularPageResponse) {
        (response as? ModularPageResponse)?.let {
            with(binding) {
                icon = GlideImageListener()
                largeIcon = it.imageUrl
                subtitleText = it.title
                footer = it.subtitle
            }
        }
    }

    /**
     * Unlike retry and error, this leaves the header skeleton alone; GlideImageListener hides it
     * once the header image loads or fails.
     */
    override fun onShowContent() {
        hideLoadingSkeleton()
        binding.recyclerView.show()
        binding.errorStates.hide()
        binding.errorView.root.hide()
        binding.offlineView.root.hide()
    }

    /**
     * Starts both shimmers and hides the list and the errorStates container with both of its
     * panels.
     */
    override fun onShowLoading() {
        showLoadingSkeleton()
        binding.recyclerView.hide()
        binding.errorStates.hide()
        binding.errorView.root.hide()
        binding.offlineView.root.hide()
    }

    /**
     * Offline state: the shared errorStates container shows with only the offline panel inside it.
     */
    override fun onShowRetry() {
        hideLoadingSkeleton()
        hideHeaderSkeleton()
        binding.recyclerView.hide()
        binding.errorStates.show()
        binding.errorView.root.hide()
        binding.offlineView.root.show()
    }

    override fun onConnectionRestored() {
        // Also called by both retry buttons, so every retry reloads the entry id from the
        // arguments.
        viewModel.loadEntry(args.entryId)
    }

    override val recyclerView: RecyclerView
        get() = binding.recyclerView
    override val scrollView: NestedScrollView
        get() = binding.modularPageLoadingSkeleton
    override val toolbar: Toolbar
        get() = binding.toolbar

    /**
     * Same as onShowRetry, except the error panel shows in place of the offline panel.
     */
    override fun onShowError() {
        hideLoadingSkeleton()
        hideHeaderSkeleton()
        binding.recyclerView.hide()
        binding.errorStates.show()
        binding.errorView.root.show()
        binding.offlineView.root.hide()
    }

    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
        // Scrolling only the list could leave a collapsed app bar hiding the header, so the app
        // bar is expanded too.
        binding.appBar.setExpanded(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so a view recreated from the back stack does
        // not start a new load here.
        viewModel.loadModularPage(args.entryId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ModularPageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        binding.appBar.addOnOffsetChangedListener(SheetRecyclerCallback(binding.recyclerView))
    }

    private fun bindClickListeners() {
        binding.errorView.retryButton.setOnClickListener {
            onConnectionRestored()
        }
        binding.offlineView.retryButton.setOnClickListener {
            // Refreshes the connectivity monitor with this fragment's observer before reloading
            // straight away.
            connectivityMonitor.refresh(getConnectivityObserver())
            onConnectionRestored()
        }
    }

    private fun hideHeaderSkeleton() {
        (binding.headerLoadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
        binding.headerLoadingSkeleton.root.hide()
        binding.headerImage.show()
    }

    private fun hideLoadingSkeleton() {
        (binding.loadingSkeleton.root as ShimmerFrameLayout).stopShimmer()
        binding.modularPageLoadingSkeleton.hide()
    }

    private fun showLoadingSkeleton() {
        binding.headerLoadingSkeleton.root.show()
        (binding.headerLoadingSkeleton.root as ShimmerFrameLayout).startShimmer()
        binding.modularPageLoadingSkeleton.show()
        (binding.loadingSkeleton.root as ShimmerFrameLayout).startShimmer()
    }

    /**
     * Both callbacks return false, so Glide still puts the drawable or error on the target itself.
     */
    private inner class GlideImageListener : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            try {
                hideHeaderSkeleton()
            } catch (e: IllegalStateException) {
                // the view may already be destroyed
            }
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            try {
                hideHeaderSkeleton()
            } catch (e: IllegalStateException) {
                // the view may already be destroyed
            }
            return false
        }
    }
}
