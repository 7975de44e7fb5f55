/*
 * Binds a titled list item to a nested RecyclerView and its header, and keeps the inner list's
 * scroll state. The constructor shares a recycled view pool and loads card spacing once. bind
 * builds an inventory-builder factory, gets an adapter from the subclass through createAdapter,
 * wires the optional "view more" link and restores saved state. getParcelable returns that state
 * for a later bind, and the tracking methods attach a tracker that reports to this holder's
 * VisibilityListener callbacks.
 */
package app.evvaria

import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.ViewIds
import com.google.android.material.button.MaterialButton
import com.fenrevio.eltetra.model.EvvaRiaList
import com.calvavik.overlord.event.shared.master.Inventory
import app.databinding2.RecyclerBinding
import app.database.di.toHeaderUiModel
import navigation.NavigationListener
import app.tracking.ListVisibilityTracker
import app.tracking.VisibilityListener
import app.views.ParcelableProvider

abstract class EvvaRiaViewHolder<MBContentT, MBT : EvvaRiaList<MBContentT>>(
    private val binding: RecyclerBinding,
    viewPool: RecyclerView.RecycledViewPool,
    private val lifecycleOwner: LifecycleOwner,
    private val appRouter: NavigationListener
) : ItemViewHolder(binding.root), VisibilityListener, ParcelableProvider {

    /**
     * Replaced on every bind. Because it is lateinit, reading it before the first bind throws.
     */
    protected lateinit var inventoryBuilderProvider: () -> Inventory.Builder
    protected val recyclerView: RecyclerView = binding.recyclerView
    private var visibilityTracker: ListVisibilityTracker? = null

    init {
        // Zero means the dimensions have not been read yet. If the resource itself resolved to
        // zero, this would reread it on every construction.
        if (defaultCardSpacingOffset == 0) initDimens(binding)

        binding.recyclerView.run {
            setRecycledViewPool(viewPool)
            setHasFixedSize(true)
        }
    }

    /**
     * Pairs with bind's savedState parameter. Returns null when no layout manager is set.
     */
    override fun getParcelable(): Parcelable? {
        return binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    open fun bind(item: MBT, position: Int, savedState: Parcelable?) {
        inventoryBuilderProvider = createInventoryProvider(item.title, position)
        recyclerView.adapter = createAdapter(item, inventoryBuilderProvider)
        binding.adapter = item.toHeaderUiModel()

        // Holders are recycled, so both listeners from the previous item are cleared first.
        // Otherwise an item without a link would still open the earlier item's URL.
        binding.header.viewMoreContainer.findViewById<MaterialButton>(ViewIds.viewMore).setOnClickListener(null)
        binding.header.viewMoreContainer.setOnClickListener(null)
        item.viewMoreLink?.let { link ->
            val uri = Uri.parse(link.url)

            if (link.text != null) {
                binding.header.viewMoreContainer.findViewById<MaterialButton>(ViewIds.viewMore).setOnClickListener { view ->
                    appRouter.openLink(view.context, uri)
                }
            } else {
                binding.header.viewMoreContainer.setOnClickListener { view ->
                    appRouter.openLink(view.context, uri)
                }
            }
        }

        // Restored after the new adapter is attached, so the saved position applies to this item's
        // list.
        savedState?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
    }

    /**
     * @return the [RecyclerView.Adapter] for the given [MBT] to be attached to the inner [RecyclerView].
     */
    abstract fun createAdapter(
        item: MBT,
        inventoryBuilderProvider: () -> Inventory.Builder
    ): RecyclerView.Adapter<*>

    fun startVisibilityTracking() {
        visibilityTracker = ListVisibilityTracker().also { tracker ->
            val parentRect = Rect()
            // The list's bounds in its own coordinates are read once, when tracking starts.
            binding.recyclerView.getDrawingRect(parentRect)
            tracker.attachTo(binding.recyclerView, parentRect, this)
        }
    }

    /**
     * Resets views
     */
    fun stopVisibilityTracking() {
        visibilityTracker?.resetViews()
    }

    /**
     * Each invocation returns a fresh builder. For example, title "Deals" at position 3 gives
     * parentInventoryUuid("Deals") with position 3L.
     */
    private fun createInventoryProvider(title: String, position: Int)
            : () -> Inventory.Builder = {
        Inventory.Builder()
                .parentInventoryUuid(title)
                .position(position.toLong())
    }

    companion object {

        /**
         * Shared by every instance of every subclass, and written only through initDimens.
         */
        protected var defaultCardSpacing: Int = 0

        protected var defaultCardSpacingOffset: Int = 0

        fun initDimens(binding: RecyclerBinding) {
            binding.root.resources.run {
                defaultCardSpacing = getDimensionPixelSize(Dimens.defaultCardSpacing)
                defaultCardSpacingOffset = getDimensionPixelSize(Dimens.defaultCardSpacingOffset)
            }
        }
    }
}
