/*
 * Builds the vertical list of recommender rows. It maps each list subtype to a view type number,
 * creates the matching carousel holder for it, and binds the holder with any scroll state saved
 * for that position. When a holder detaches from the window, its inner layout state is written
 * into the shared SparseArray. The attach, detach, recycle and visibility hooks are forwarded to
 * the holders. Prefetching preloads images for upcoming rows, and the ad lists go through the same
 * eligibility check that picks their view type.
 */
package app.offers

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds
import app.location.LocationRepository
import navigation.NavigationListener
import app.lifecycle2.ViewModelProviderFactory
import app.recommender.viewmodel.ViewModelFactory
import app.tracking.VisibilityListener
import app.views.ViewCallbacks
import ui.paging.Savable
import app.databinding2.RecyclerBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.eltetra.model.AdRecommenderList
import com.fenrevio.eltetra.model.EducationalBlogRecommenderList
import com.fenrevio.eltetra.model.MerchantRecommenderList
import com.fenrevio.eltetra.model.OfferRecommenderList
import com.fenrevio.eltetra.model.RecommenderList
import com.fenrevio.eltetra.model.SeasonalBlogRecommenderList
import com.fenrevio.eltetra.model.ZmgOfferRecommenderList
import weltalia.WeltaLiaConfig
import ui.recycler.PrefetchAdapter

/**
 * itemsSavedInstanceStates is keyed by adapter position. onViewDetachedFromWindow writes to it,
 * bindItem reads from it, and saveHierarchyState copies it.
 */
class RecommenderAdapter(items: List<RecommenderList<*>>,
                         private val lifecycleOwner: LifecycleOwner,
                         private val viewModelProviderFactory: ViewModelProviderFactory,
                         private val recommenderListViewModelFactory: ViewModelFactory,
                         private val appRouter: NavigationListener,
                         private val locationRepository: LocationRepository,
                         private val itemsSavedInstanceStates: SparseArray<Parcelable>,
                         private val remoteConfig: FirebaseRemoteConfig,
                         private val onBindListener: (() -> Unit)?
) : PrefetchAdapter<RecommenderList<*>, BaseRecommenderCarousel<*, *, *>>(items),
        VisibilityListener, Savable {

    companion object

    private val list: List<RecommenderList<*>> = items

    init {
        // Passes 3 to the PrefetchAdapter base class's prefetch setting for this adapter.
        setPrefetchCount(3)
    }

    /**
     * A single pool is handed to every carousel this adapter creates, so their inner item views
     * are pooled together.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * The result is used as a view type, not a span: an eligible ad list gives 4 (grid carousel),
     * any other gives 3 (linear carousel).
     */
    private fun getSpanSize(position: Int): Int = if (WeltaLiaConfig.isEligible(
            list[position].id,
            list[position].contents,
            remoteConfig = remoteConfig
        )) 4 else 3

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewCallbacks) {
            holder.onResume2()
        }
    }

    /**
     * A holder no longer in the adapter reports NO_POSITION (-1), so its state lands under key -1,
     * which bindItem never reads. A holder without a layout manager stores null.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewCallbacks) {
            holder.onCreate()
        }

        if (holder is BaseRecommenderCarousel<*, *, *>) {
            val index = holder.bindingAdapterPosition
            itemsSavedInstanceStates.put(index, holder.getParcelable())
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewCallbacks) {
            holder.onPause2()
        }
    }

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        if (holder is BaseRecommenderCarousel<*, *, *>) {
            holder.startImpressionTracking()
        }
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) {
        if (holder is BaseRecommenderCarousel<*, *, *>) {
            holder.stopImpressionTracking()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * SparseArray.clone is shallow: the caller gets its own key map, but the Parcelable objects
     * are shared with the live map.
     */
    override fun saveHierarchyState(): SparseArray<Parcelable> {
        return itemsSavedInstanceStates.clone()
    }

    /**
     * These numbers must match the cases in createItemViewHolder. Any other list subtype gives 0,
     * which createItemViewHolder rejects with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is OfferRecommenderList -> 1
            is MerchantRecommenderList -> 2
            is AdRecommenderList -> getSpanSize(position)
            is EducationalBlogRecommenderList -> 5
            is SeasonalBlogRecommenderList -> 6
            is ZmgOfferRecommenderList -> 7
            else -> 0
        }
    }

    /**
     * The casts depend on getItemViewType having chosen the holder from the same item. If the
     * holder matches no case, nothing is bound, but onBindListener still runs. savedState is null
     * for a position that has never been detached.
     */
    override fun bindItem(holder: BaseRecommenderCarousel<*, *, *>, position: Int) {
        val recommender = list[position]
        val savedState = itemsSavedInstanceStates.get(position)
        when (holder) {
            is OfferRecommenderSection -> holder.bind(recommender as OfferRecommenderList,
                    position, savedState)
            is MerchantRecommenderSection -> holder.bind(
                    recommender as MerchantRecommenderList, position, savedState
            )
            is AdRecommenderLinearCarousel ->
                holder.bind(recommender as AdRecommenderList, position, savedState)
            is AdRecommenderGridCarousel -> {
                // The bucket title is passed as searchTerm, so it replaces the list title both in
                // the header and as the inventory parent id.
                val searchTerm = WeltaLiaConfig.getBucketTitle(remoteConfig)
                holder.bind(recommender as AdRecommenderList, position, savedState, searchTerm)
            }
            is EducationalBlogCarousel ->
                holder.bind(recommender as EducationalBlogRecommenderList, position, savedState)
            is SeasonalBlogSectionView ->
                holder.bind(recommender as SeasonalBlogRecommenderList, position, savedState)
            is RecommenderListViewHolder ->
                holder.bind(recommender as ZmgOfferRecommenderList, position, savedState)
        }

        onBindListener?.invoke()
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseRecommenderCarousel<*, *, *> {
        // Every row inflates the same layout; the cast below throws ClassCastException if that
        // layout's binding is not a RecyclerBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.recommenderList,
            parent,
            false)

        val recyclerBinding = binding as RecyclerBinding

        // parent.measuredWidth is 0 until the parent has been measured once, and several carousels
        // receive it as their width.
        return when (viewType) {
            1 -> {
                OfferRecommenderSection(recyclerBinding, viewPool, viewModelProviderFactory,
                    recommenderListViewModelFactory, lifecycleOwner, parent.measuredWidth, appRouter, locationRepository)
            }
            2 -> {
                MerchantRecommenderSection(recyclerBinding, viewPool, viewModelProviderFactory,
                        recommenderListViewModelFactory, lifecycleOwner, appRouter)
            }
            3 -> {
                AdRecommenderLinearCarousel(recyclerBinding, viewPool, viewModelProviderFactory,
                        recommenderListViewModelFactory, parent.measuredWidth, lifecycleOwner, appRouter)
            }
            4 -> {
                AdRecommenderGridCarousel(recyclerBinding, viewPool, viewModelProviderFactory,
                        recommenderListViewModelFactory, parent.measuredWidth, lifecycleOwner, appRouter)
            }
            5 -> {
                EducationalBlogCarousel(recyclerBinding, viewPool, viewModelProviderFactory,
                        recommenderListViewModelFactory, lifecycleOwner, parent.measuredWidth, appRouter)
            }
            6 -> {
                SeasonalBlogSectionView(recyclerBinding, viewPool, viewModelProviderFactory,
                        recommenderListViewModelFactory, lifecycleOwner, parent.measuredWidth, appRouter)
            }
            7 -> {
                RecommenderListViewHolder(recyclerBinding, viewPool, viewModelProviderFactory,
                        recommenderListViewModelFactory, lifecycleOwner, parent.measuredWidth, appRouter)
            }
            else -> throw IllegalArgumentException("No carousel for view type $viewType")
        }
    }

    /**
     * Warms images for an upcoming row. Where the preload needs an item width, it runs only when
     * the supplied holder is of the matching carousel type, since the width is read from that
     * holder.
     */
    override fun prefetchItem(item: RecommenderList<*>, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.prefetchItem(item, recyclerView, holder)

        when (item) {
            is OfferRecommenderList -> {
                if (holder is OfferRecommenderSection) {
                    val itemWidth = holder.itemWidth
                    OfferRecommenderSection.preloadLogos(item, recyclerView.context, itemWidth)
                }
            }
            is MerchantRecommenderList -> {
                MerchantRecommenderSection.preloadLogos(item, recyclerView.context)
            }
            is AdRecommenderList -> {
                val id = item.id
                // This is the same check as getSpanSize, so the grid branch runs for exactly the
                // lists that get the grid view type.
                if (WeltaLiaConfig.isEligible(id, item.contents, remoteConfig)) {
                    if (holder is AdRecommenderGridCarousel) {
                        val thumbnailWidth = holder.itemWidth
                        AdRecommenderGridCarousel.preloadAds(item, recyclerView.context, thumbnailWidth)
                    }
                } else {
                    if (holder is AdRecommenderLinearCarousel) {
                        val thumbnailWidth = holder.itemWidth
                        AdRecommenderLinearCarousel.preloadAds(item, recyclerView.context, thumbnailWidth)
                    }
                }
            }
            is EducationalBlogRecommenderList -> {
                EducationalBlogCarousel.preloadBlogs(item, recyclerView.context)
            }
            is SeasonalBlogRecommenderList -> {
                SeasonalBlogSectionView.preloadImages(item, recyclerView.context)
            }
            is ZmgOfferRecommenderList -> {
                if (holder is RecommenderListViewHolder) {
                    val width = holder.getImageWidth()
                    RecommenderListViewHolder.prefetchImages(item, recyclerView.context)
                }
            }
        }
    }
}
