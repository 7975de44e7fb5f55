/*
 * Shows one recommender list as a header plus a horizontal inner RecyclerView. The outer adapter
 * calls bind() for each row; bind builds an Inventory builder provider, asks the subclass for a
 * content adapter and a view model, sets the header and restores the saved scroll state. The outer
 * adapter also calls startImpressionTracking and stopImpressionTracking as the row enters and
 * leaves view, and getParcelable to save the inner layout state. Item dimensions live in the
 * companion and are shared by every instance and subclass.
 */
package app.offers

import android.graphics.Rect
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.asyncresource.AsyncResource
import app.database.di.HeaderUiModel
import app.databinding2.RecyclerBinding
import app.lifecycle2.ViewModelProviderFactory
import app.recommender.viewmodel.RecommenderContract
import app.recommender.viewmodel.ViewModelFactory
import app.views.ViewCallbacks
import app.views.ParcelableProvider
import app.tracking.VisibilityListener
import app.Dimens
import app.functions.Thunk
import com.fenrevio.eltetra.model.RecommenderList
import com.calvavik.overlord.event.shared.master.Inventory
import ui.recycler.PrefetchAdapter
import app.tracking.ListVisibilityTracker

/**
 * A view holder for a RecommenderList, shown as a carousel.
 */
abstract class BaseRecommenderCarousel<ContentT, RLContentT, RLT : RecommenderList<RLContentT>>(
    private val binding: RecyclerBinding,
    viewPool: RecyclerView.RecycledViewPool,
    private val viewModelProviderFactory: ViewModelProviderFactory,
    private val recommenderListViewModelFactory: ViewModelFactory,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root),
    ViewCallbacks, VisibilityListener, ParcelableProvider {

    /**
     * Does nothing for a resource whose result is null; otherwise it hands the header model to the
     * binding, the same way bind() sets the first header.
     */
    inner class ItemObserver : Observer<AsyncResource<HeaderUiModel, String>> {

        override fun onChanged(t: AsyncResource<HeaderUiModel, String>) {
            val data = t.result ?: return
            binding.setAdapter(data)
        }
    }

    protected val recycler: RecyclerView = binding.recycler
    /**
     * Stays null until the first bind(); each bind replaces it.
     */
    protected var viewModel: RecommenderContract<ContentT, RLContentT, RLT>? = null
        private set
    /**
     * Not assigned in this class; reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var contents: List<ContentT>
    /**
     * Replaced on every bind(), so it always reflects the title, position and search term of the
     * list bound last.
     */
    protected var inventoryBuilderProvider: Thunk<Inventory.Builder>? = null
        private set
    private var contentAdapter: PrefetchAdapter<ContentT, *>? = null
    /**
     * A new tracker replaces this one on each startImpressionTracking call.
     */
    private var impressionTracker: ListVisibilityTracker? = null

    /**
     * Called from bind() with the list id and a provider built from the injected factories.
     */
    abstract fun createViewModel(id: String,
                                 viewModelProvider: ViewModelProvider): RecommenderContract<ContentT, RLContentT, RLT>

    /**
     * The returned adapter becomes the inner recycler's adapter and receives the builder provider
     * so its items can build Inventory records.
     */
    abstract fun createContentAdapter(contents: List<RLContentT>,
                                       provider: Thunk<out Inventory.Builder>): PrefetchAdapter<ContentT, *>

    /**
     * Each invoke() returns a new builder. A non-null searchTerm wins over the title, so title
     * "Deals" with searchTerm null at position 3 gives parent uuid "Deals" and position 3L.
     */
    private fun createBuilderProvider(parentTitle: String?,
                                       position: Int,
                                       searchTerm: String?) = object : Thunk<Inventory.Builder> {
        override fun invoke() = Inventory.Builder()
            .parentInventoryUuid(searchTerm ?: parentTitle)
            .position(position.toLong())
    }

    // region Impression Tracking
    fun startImpressionTracking() {
        // The recycler's current drawing rect is passed as the area to measure against, and this
        // holder is the listener.
        impressionTracker = ListVisibilityTracker().also {
            val rect = Rect()
            binding.recycler.getDrawingRect(rect)
            it.attachTo(binding.recycler, rect, this)
        }
    }

    fun stopImpressionTracking() {
        // Does nothing if tracking was never started.
        impressionTracker?.resetViews()
    }
    // endregion

    // region ParcelableProvider implementation
    override fun getParcelable(): Parcelable? = binding.recycler.layoutManager?.onSaveInstanceState()
    // endregion

    fun bind(item: RLT, position: Int, savedInstanceState: Parcelable?, searchTerm: String? = null) {
        // Create a builder provider that passes `searchTerm` as the parent uuid in Inventory, if it's non-null,
        // otherwise it passes the title of the RecommenderList.
        inventoryBuilderProvider = createBuilderProvider(item.title, position, searchTerm)

        // The !! cannot fail because the provider was assigned on the line above.
        contentAdapter = createContentAdapter(item.contents, inventoryBuilderProvider!!).also {
                recycler.adapter = it
            }

        viewModel = createViewModel(item.id, viewModelProviderFactory.create(recommenderListViewModelFactory))

        // Uses the same search-term-over-title rule as the builder provider, so the header and the
        // inventory parent id agree.
        val headerData = HeaderUiModel(searchTerm ?: item.title, item.subtitle, false, null)
        binding.setAdapter(headerData)

        // Restores the scroll position only when the outer adapter has saved state for this
        // position and a layout manager is set.
        if (savedInstanceState != null) {
            recycler.layoutManager?.onRestoreInstanceState(savedInstanceState)
        }
    }

    /**
     * Companion values are shared across all carousels, so the first holder to be created loads
     * them for the rest.
     */
    companion object {

        protected var itemPadding: Int = 0
        protected var itemSpacing: Int = 0
        protected var itemMargin: Int = 0

        fun readItemPadding() = itemPadding

        fun readItemSpacing() = itemSpacing

        fun readItemMargin() = itemMargin

        /**
         * Reads the three dimensions as pixel sizes for the current resources.
         */
        fun applyDimensions(binding: RecyclerBinding) {
            val resources = binding.root.resources
            itemSpacing = resources.getDimensionPixelSize(Dimens.itemSpacing)
            itemPadding = resources.getDimensionPixelSize(Dimens.itemPadding)
            itemMargin = resources.getDimensionPixelSize(Dimens.itemMargin)
        }
    }

    init {
        ItemObserver()
        // A padding of 0 counts as not yet loaded; if the resource itself resolves to 0, every
        // construction reads the resources again.
        if (itemPadding == 0) {
            applyDimensions(binding)
        }

        // All rows share one pool, so inner item views can be reused across different carousels.
        binding.recycler.setRecycledViewPool(viewPool)
        binding.recycler.setHasFixedSize(true)
    }
}
