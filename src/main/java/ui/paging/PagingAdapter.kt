/*
 * Extends a Paging adapter with a trailing footer row that shows loading or failure progress while
 * the status is not available. Loaded items take the first positions and the footer takes the last
 * one, so item count, view type and status changes must agree on where the footer is. Subclasses
 * supply the data view types, holders and binding. While binding, the adapter walks ahead of the
 * bound position and passes loaded items that have not been prefetched yet to prefetchItem, using
 * the remembered RecyclerView.
 */
package ui.paging

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.BindingIds
import app.LayoutIds
import app.asyncresource.AsyncStatus
import app.databinding2.ProgressTextBinding
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

abstract class PagingAdapter<T: Any, VH: RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<T>, private val viewMode: Int): PagingDataAdapter<T, RecyclerView.ViewHolder>(diffUtil) {

	/**
	 * Number of loaded items past the bound position to pass to prefetchItem; zero turns
	 * prefetching off.
	 */
	private var prefetchDistance = 0

	/**
	 * Highest index already prefetched. It only grows, so later binds skip every index up to it.
	 */
	private var lastPrefetched = 0
	private var recyclerView: RecyclerView? = null

	private var asyncStatus = AsyncStatus.LOADING

	/**
	 * Reads from snapshot instead of getItem, so no page load is triggered; an index outside the
	 * loaded range gives null.
	 */
	protected fun getItemAt(index: Int): T? = if (index in 0..<getLoadedCount()) snapshot()[index] else null

	private fun shouldShowFooter() = !asyncStatus.isAvailable()

	/**
	 * An empty list shows no footer. Otherwise one row is added while the status is not available,
	 * for example 10 loaded items while loading give 11 rows.
	 */
	override fun getItemCount() = if (super.getItemCount() == 0) 0 else super.getItemCount() + (if (shouldShowFooter()) 1 else 0)

	/**
	 * The footer takes the progress layout id as its view type, so a data row returning that id
	 * would get a footer holder.
	 */
	final override fun getItemViewType(position: Int) = if (shouldShowFooter() && position == itemCount - 1) LayoutIds.progress_text else getDataItemViewType(position)

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is PlaceholderViewHolder) {

		} else if (holder is BindingViewHolder) {
			holder.bindStatus(asyncStatus)
		} else {
			bindDataViewHolder(holder as VH, position)
		}
		// Prefetch the loaded items ahead of the bound position that were not handled yet
		if (prefetchDistance > 0) {
			// Caps the window at the last loaded index: with 30 loaded items, position 25 and a
			// distance of 10, items up to index 29 are prefetched.
			val toPrefetch = minOf(getLoadedCount() - 1, position + prefetchDistance)
			for (i in ((lastPrefetched + 1)..toPrefetch)) {
				getItemAt(i)?.let {
					prefetchItem(it, recyclerView!!, holder)
				}
			}
			lastPrefetched = maxOf(lastPrefetched, toPrefetch)
		}
	}

	/**
	 * View type 0 and a null data holder both fall back to an empty placeholder view.
	 */
	final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = (if (viewType == 0) {
		null
	} else if (viewType == LayoutIds.progress_text) {
		val binding = DataBindingUtil.inflate<ProgressTextBinding>(
			LayoutInflater.from(parent.context),
			viewType,
			parent, false
		)!!
		BindingViewHolder(binding, viewMode)
	} else {
		createDataViewHolder(parent, viewType)
	}) ?: PlaceholderViewHolder(parent.context)

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		this.recyclerView = null
	}

	fun getLoadedCount() = super.getItemCount()

	fun setPrefetchDistance(distance: Int) {
		// A negative distance is clamped to zero, which disables prefetching.
		prefetchDistance = if (distance >= 0) distance else 0
	}

	/**
	 * Inserts or removes the footer row only when availability flips; setting the same unavailable
	 * status again rebinds the footer instead.
	 */
	fun setAsyncStatus(asyncStatus: AsyncStatus) {
		if (this.asyncStatus != asyncStatus) {
			val wasAvailable = !shouldShowFooter()
			val isAvailable = asyncStatus.isAvailable()
			this.asyncStatus = asyncStatus
			if (wasAvailable != isAvailable) {
				if (!wasAvailable) {
					// The footer was showing, so once the status is updated, itemCount equals the
					// footer's old position.
					notifyItemRemoved(itemCount)
				} else {
					// The new footer sits directly after the loaded items.
					notifyItemInserted(getLoadedCount())
				}
			}
		} else if (!asyncStatus.isAvailable()) notifyItemChanged(getLoadedCount())
	}

	/** Runs [action] each time a page of items has loaded (the first one, or one more). */
	fun setLoadMoreAction(action: () -> Unit) {
		addLoadStateListener { if (it.refresh is LoadState.NotLoading && it.append is LoadState.NotLoading) action() }
	}

	protected open fun prefetchItem(item: T, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {}

	abstract fun getDataItemViewType(position: Int): Int

	abstract fun bindDataViewHolder(holder: VH, position: Int)

	/**
	 * Returning null gives an empty placeholder holder.
	 */
	abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): VH?

	private class PlaceholderViewHolder(context: Context) : RecyclerView.ViewHolder(View(context))

	/**
	 * Sizes the footer by view mode: mode 0 wraps the width and fills the height, and any other
	 * mode fills the width and wraps the height.
	 */
	private class BindingViewHolder(private val binding: ProgressTextBinding, viewMode: Int) : RecyclerView.ViewHolder(binding.root) {

		init {
			val layoutParams = binding.root.layoutParams
			if (viewMode == 0) {
				layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT
				layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT
			} else {
				layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
				layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
			}
			binding.root.layoutParams = layoutParams
		}

		fun bindStatus(asyncStatus: AsyncStatus) {
			// The loading flag stays true for every status except FAILURE.
			binding.setVariable(BindingIds.loading, asyncStatus != AsyncStatus.FAILURE)
			binding.executePendingBindings()
		}

	}

	companion object {
	}

}
