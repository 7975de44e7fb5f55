package ui.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * An abstract RecyclerView.Adapter that supports prefetching of content based on
 * a prefetchCount number of items in the collection.
 */
abstract class PrefetchAdapter<T, VH : RecyclerView.ViewHolder>(private val items: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recyclerView: RecyclerView? = null
    /**
     * Prefetching is off until setPrefetchCount is given a positive value.
     */
    private var prefetchCount = Defaults.PREFETCH_COUNT
    private var prefetchedUpTo = 0

    /**
     * Returns null for positions past the end of the list.
     */
    private fun getItemAt(position: Int): T? = if (position < items.size) items[position] else null

    /**
     * Sets the number of items past the current position that should be prefetched.
     */
    fun setPrefetchCount(prefetchCount: Int) {
        // Negative counts are clamped to 0, which turns prefetching off.
        this.prefetchCount = if (prefetchCount < 0) 0 else prefetchCount
    }

    /**
     * Keeps a reference to the recycler view the adapter is attached to, for prefetching content.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Binds the item and prefetches content if requested. Note that we keep track of the highest position we
     * prefetched for so that we don't needlessly prefetch a position more than once. If a position needs to
     * be bound a second time, we don't redo the prefetching work for that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders are not bound but still trigger prefetching for positions after them.
        if (holder !is PlaceholderViewHolder) {
            // Any holder that is not a placeholder came from createItemViewHolder, so it is a VH.
            bindItem(holder as VH, position)
        }

        if (prefetchCount <= 0) {
            return
        }

        // With 10 items, position 3 and prefetchCount 4, last is 7. Positions prefetchedUpTo + 1
        // to 7 are prefetched, and the range is empty once 7 is reached.
        val last = min(itemCount - 1, position + prefetchCount)
        // Position 0 is never prefetched, because prefetchedUpTo starts at 0 and the range starts
        // above it.
        for (nextPosition in prefetchedUpTo + 1..last) {
            val item = getItemAt(nextPosition) ?: continue
            // Requires the adapter to be attached, or the !! throws.
            prefetchItem(item, recyclerView!!, holder)
        }
        // max keeps the mark from moving back when an earlier position is bound again.
        prefetchedUpTo = max(prefetchedUpTo, last)
    }

    /**
     * Returns the viewholder for this view from [createItemViewHolder], or a placeholder view
     * for the null item view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 always yields a placeholder, so subclasses cannot use 0 for real items.
            Defaults.NULL_ITEM_VIEW -> null
            else -> createItemViewHolder(parent, viewType)
        } ?: PlaceholderViewHolder(parent.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Implemented by subclasses to create the view to be bound to the provided data.
     */
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Implemented by subclasses. The implementation will update the view based on the
     * data/view model provided for the specified position. If the viewholder is reused by the recycler
     * view then this method will be called again.
     */
    abstract fun bindItem(holder: VH, position: Int)

    /**
     * Implemented by subclasses if prefetching is desired. Does nothing by default.
     */
    protected open fun prefetchItem(item: T, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {}

    private companion object Defaults {
        const val NULL_ITEM_VIEW = 0
        const val PREFETCH_COUNT = 0
    }

    /**
     * A placeholder holder used for the null item view type.
     */
    private class PlaceholderViewHolder(context: Context) : RecyclerView.ViewHolder(View(context))
}
