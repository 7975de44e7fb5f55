package app.home.injection

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.bralario.ViewModelFactory as EvvaRiaViewModelFactory
import app.geo.AppBarOffsetListener
import app.geo.AppBarOffsetListener.ExpansionState
import app.geo.clearLightStatusBar
import app.geo.resetStatusBarColor
import app.geo.setInsetsListenerExcept
import app.di.ConnectivityMonitor
import app.di.ConnectivityStatus
import app.location.LocationRepository
import app.lifecycle2.StoreOwnerViewModelFactory
import app.modular.ModularPageContract
import app.evvaria.EvvaRiaAdapter
import navigation.NavigationListener
import app.core2.ViewModelFactory
import app.response2.PageResponse
import app.storage.UrlLauncher
import app.tracking.ListVisibilityTracker
import app.tracking.VisibilityListener
import views.setMargins
import app.view.setViewVisibility
import com.fenrevio.eltetra.model.EvvaRia
import com.zenviren.fenrevio.R
import javax.inject.Inject

/**
 * A Base fragment that requires a [PageResponse] subtype and a [ModularPageContract] of the same subtype,
 * and handles obtaining a resource from a view model that implements [ModularPageContract],
 * and using its current status to show a Loading state, Content State, Error state or Retry state.
 * The [EvvaRia]s of the response are displayed in a [RecyclerView] through a [EvvaRiaAdapter].
 */
abstract class EvvaRiaFragment<RT : PageResponse, VM : ModularPageContract<RT>> : Fragment() {
    abstract val recyclerView: RecyclerView
    abstract val toolbar: Toolbar
    abstract val scrollView: androidx.core.widget.NestedScrollView

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var evvaRiaViewModelFactory: EvvaRiaViewModelFactory

    @Inject
    lateinit var urlLauncher: UrlLauncher

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    /** The hosting context, set in [onAttach] when it implements [NavigationListener] **/
    private lateinit var appRouter: NavigationListener

    /** A ViewModel created with the injected [viewModelFactory] **/
    @Suppress("TYPE_PARAMETER_AS_REIFIED")
    val viewModel: VM by viewModels({ this }, { viewModelFactory })
    private val impressionTracker = ListVisibilityTracker()
    private val connectivityObserver = ConnectivityObserver()

    /**
     * Performs dependency injection to obtain the viewModelFactory.
     * This is called in [onAttach] before super.onAttach() to ensure that
     * the view model and modular block view model factory are initialized.
     */
    abstract fun initDependencies()

    /**
     * Binds a [PageResponse] to its views, when the data has loaded and is ready to be shown.
     * NOTE: DO NOT bind modular blocks using this object, DO THIS via [bindModularBlocks] method.
     * @param pageResponse the page response that is ready to be bound to its views.
     */
    abstract fun bindContent(pageResponse: RT)

    override fun onAttach(context: Context) {
        // Injection has to come first: the viewModel delegate's factory lambda reads
        // viewModelFactory, and reading any of these lateinit fields before they are set throws
        // UninitializedPropertyAccessException.
        initDependencies()
        super.onAttach(context)
        // The host must implement NavigationListener; otherwise appRouter stays unset and
        // bindModularBlocks throws when it reads it.
        if (context is NavigationListener) {
            appRouter = context
        }
    }

    override fun onPause() {
        super.onPause()
        // Tracked views are reset on pause, and onResume attaches them again through
        // trackImpressions.
        impressionTracker.resetViews()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackPageView()
        viewModel.trackRenderedImpressions()
        trackImpressions()
    }

    override fun onStop() {
        super.onStop()
        trackPageViewsStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets()
        setupToolbar()
        setupRecyclerView()
        // Tied to viewLifecycleOwner, so state updates stop when the view is destroyed.
        viewModel.observeResults().observe(viewLifecycleOwner, this::onStateChanged)
        // Clears any earlier registration; the observer is registered again only on a FAILURE
        // while offline.
        connectivityMonitor.removeConnectivityObserver(connectivityObserver)
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        // With a cache size of 0, off-screen rows are not kept bound and are rebound when scrolled
        // back into view.
        recyclerView.setItemViewCacheSize(0)
    }

    abstract fun onShowRetry()

    abstract fun onShowContent()

    abstract fun onShowError()

    abstract fun onShowLoading()

    abstract fun onConnectionRestored()

    private fun onStateChanged(result: AsyncResource<RT, String>) = when (result.status) {
        AsyncStatus.LOADING -> {
            onShowLoading()
            // Resets the tracked views so that rows from the previous content are not counted
            // while new data loads.
            impressionTracker.resetViews()
        }
        AsyncStatus.SUCCESS, AsyncStatus.STALE -> {
            // While scrollView is visible, only the list is made visible here; onShowContent then
            // waits for the adapter's pageScrollListener.
            if (scrollView.isVisible) {
                recyclerView.setViewVisibility()
            } else {
                onShowContent()
            }
            // SUCCESS and STALE are taken to always carry a result; a null result throws here.
            val response = result.result!!
            bindContent(response)
            bindModularBlocks(response.modularBlocks)
            trackImpressions()
            // Keeps this branch Unit, like the other branches of the when expression.
            Unit
        }
        AsyncStatus.FAILURE -> {
            // When offline, the observer is tied to viewLifecycleOwner and removes itself after
            // the first connected status.
            if (connectivityMonitor.isConnected) {
                onShowError()
            } else {
                connectivityMonitor.observeConnectivity(viewLifecycleOwner, connectivityObserver)
                onShowRetry()
            }
        }
    }

    private fun setupToolbar() {
        activity?.let { hostingActivity ->
            if (hostingActivity is AppCompatActivity) {
                hostingActivity.clearLightStatusBar()
                hostingActivity.resetStatusBarColor()
                hostingActivity.setSupportActionBar(toolbar)
                hostingActivity.supportActionBar?.apply {
                    title = ""
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_back_white)
                }
            }
            // Set outside the AppCompatActivity check, so back navigation works for any host
            // activity.
            toolbar.setNavigationOnClickListener { navigateBack(hostingActivity, it) }
        }
    }

    private fun navigateBack(hostingActivity: FragmentActivity, view: View) {
        hostingActivity.onBackPressed()
    }

    private fun trackPageViewsStop() {
        // Saved at onStop so that bindModularBlocks can restore the scroll position the next time
        // content binds.
        viewModel.pageState.save(recyclerView)
    }

    private fun setupInsets() {
        // The abstract getter is read once and captured by the insets lambda.
        val toolbar = toolbar
        val parentView = view as? ViewGroup
        if (parentView != null) {
            parentView.setInsetsListenerExcept(toolbar) { insets ->
                val originalLayoutParams = toolbar.layoutParams as? ViewGroup.MarginLayoutParams
                // Adds the top system inset to the current top margin; for example, a margin of 8
                // with a 24 px inset gives 32.
                toolbar.setMargins(
                    originalLayoutParams?.leftMargin ?: 0,
                    (originalLayoutParams?.topMargin ?: 0) + insets.systemWindowInsetTop,
                    originalLayoutParams?.rightMargin ?: 0,
                    originalLayoutParams?.bottomMargin ?: 0
                )
            }
        }
    }

    /**
     * Given a list of [EvvaRia]s, use the [EvvaRiaAdapter] to bind the
     * [EvvaRia]s to the [recyclerView], then restores the saved layout manager state
     */
    private fun bindModularBlocks(blocks: List<EvvaRia>) {
        val lifecycleOwner = viewLifecycleOwner
        // activity is null once the fragment is detached, so the application passed here may be
        // null.
        val storeOwnerFactory = StoreOwnerViewModelFactory(viewModel, activity?.application)
        val positions = viewModel.verticalStartPositions
        // Falls back to an empty SparseArray when no child states have been saved.
        val state = viewModel.pageState.childViewStates() ?: SparseArray()

        val adapter = EvvaRiaAdapter(
            lifecycleOwner = lifecycleOwner,
            items = blocks,
            viewModelProviderFactory = storeOwnerFactory,
            evvaRiaViewModelFactory = evvaRiaViewModelFactory,
            appRouter = appRouter,
            locationRepository = locationRepository,
            urlLauncher = urlLauncher,
            evvaRiaVerticalStartPos = positions,
            itemsSavedInstanceStates = state,
            onBound = {
                if (scrollView.isVisible) {
                    onShowContent()
                }
            })

        val view = recyclerView
        // Saved layout manager state is restored only once the view has been laid out. Until then
        // a one-shot listener waits for the first layout change and removes itself, so the restore
        // runs at most once per binding.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            viewModel.pageState.layoutManagerState()?.let {
                recyclerView.layoutManager?.onRestoreInstanceState(it)
            }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    viewModel.pageState.layoutManagerState()?.let {
                        recyclerView.layoutManager?.onRestoreInstanceState(it)
                    }
                }
            })
        }

        // In the laid-out branch the state is restored before the adapter is set, and the layout
        // manager applies it at its next layout pass.
        recyclerView.adapter = adapter
    }

    private fun trackImpressions() {
        // With no adapter nothing has been bound yet. An onResume before the first SUCCESS stops
        // here, and the SUCCESS branch calls this again once content is bound.
        if (recyclerView.adapter == null) return
        val view = recyclerView
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val rect = Rect()
            view.getLocalVisibleRect(rect)
            impressionTracker.attachTo(view, rect, RecyclerImpressionListener())
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, 
left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    // This listener is only added to recyclerView, so the cast holds.
                    val recyclerView = view as RecyclerView
                    val rect = Rect()
                    view.getLocalVisibleRect(rect)
                    impressionTracker.attachTo(recyclerView, rect, RecyclerImpressionListener())
                }
            })
        }
    }

    /**
     * A [MotionLayout.TransitionListener] that reports the visible rect of [recyclerView]
     * while a transition changes.
     */
    inner class MotionImpressionListener(
        private val recyclerView: RecyclerView
    ) : MotionLayout.TransitionListener {
        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
            // no op
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            reportVisibleRect(recyclerView)
        }

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            // no op
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // no op
        }
    }

    /**
     * An [AppBarOffsetListener] that reports the visible rect of [recyclerView]
     * through [reportVisibleRect] while the parent collapses or expands.
     * @property onCollapsing triggered when parent is collapsing
     * @property onExpanding triggered when parent is expanding
     */
    inner class SheetRecyclerCallback(private val recyclerView: RecyclerView) :
        AppBarOffsetListener(ExpansionState.EXPANDED) {
        override fun onCollapsing(verticalOffset: Int, lastVerticalOffset: Int, totalRange: Int) {
            super.onCollapsing(verticalOffset, lastVerticalOffset, totalRange)
            reportVisibleRect(recyclerView)
        }

        override fun onExpanding(verticalOffset: Int, lastVerticalOffset: Int, totalRange: Int) {
            super.onExpanding(verticalOffset, lastVerticalOffset, totalRange)
            reportVisibleRect(recyclerView)
        }
    }

    /**
     * Reports the local visible [Rect] of [recyclerView] to the impression tracker
     * as its parent rect, unless this fragment is detached.
     */
    private fun reportVisibleRect(recyclerView: RecyclerView) {
        // Transition and app bar callbacks can still arrive after detach, and then nothing is
        // reported.
        if (isDetached) {
            return
        }
        val rect = Rect()
        recyclerView.getLocalVisibleRect(rect)
        impressionTracker.setParentRect(rect)
    }

    /**
     * Forwards the visibility events of the tracked items to the [EvvaRiaAdapter] of [recyclerView].
     */
    private inner class RecyclerImpressionListener : VisibilityListener {
        override fun onItemVisible(holder: RecyclerView.ViewHolder) {
            (recyclerView.adapter as? EvvaRiaAdapter)?.onItemVisible(holder)
        }

        override fun onItemEntered(holder: RecyclerView.ViewHolder) {
            (recyclerView.adapter as? EvvaRiaAdapter)?.onItemEntered(holder)
        }

        override fun onItemExited(holder: RecyclerView.ViewHolder) {
            (recyclerView.adapter as? EvvaRiaAdapter)?.onItemExited(holder)
        }
    }

    /**
     * Exposes the connectivity observer, e.g. to subclasses
     */
    fun getConnectivityObserver() = connectivityObserver

    /**
     * Observe changes in Connectivity if initial connectivity is false
     */
    inner class ConnectivityObserver : Observer<ConnectivityStatus> {
        override fun onChanged(connectivityStatus: ConnectivityStatus?) {
            // A null status counts as not connected.
            if (connectivityStatus?.isConnected == true) {
                // Removing first means onConnectionRestored fires once per registration.
                connectivityMonitor.removeConnectivityObserver(this)
                onConnectionRestored()
            }
        }
    }
}
