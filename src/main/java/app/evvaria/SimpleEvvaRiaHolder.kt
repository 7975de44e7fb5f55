/*
 * Binds a titled list to a nested RecyclerView with a header and a "view more" link, tagging
 * inventory events with the list title only. Construction shares the view pool and loads spacing
 * into this class's own companion. bind builds the inventory factory and adapter and wires the
 * link. The tracking methods attach a ListVisibilityTracker fed with the list's visible rect,
 * which updateVisibility refreshes.
 */
package app.evvaria

import android.graphics.Rect
import android.net.Uri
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
import app.tracking.ViewportTracker
import app.tracking.VisibilityListener

/**
 * Variant of EvvaRiaViewHolder without saved scroll state. It passes the block position to
 * createAdapter instead of putting it in the inventory.
 */
abstract class SimpleEvvaRiaHolder<MBContentT, MBT : EvvaRiaList<MBContentT>>(
    private val binding: RecyclerBinding,
    viewPool: RecyclerView.RecycledViewPool,
    private val lifecycleOwner: LifecycleOwner,
    private val appRouter: NavigationListener
) : ItemViewHolder(binding.root), VisibilityListener {

    /**
     * Replaced on every bind. Each invocation returns a fresh builder holding only the title, so
     * "Deals" gives parentInventoryUuid("Deals").
     */
    protected lateinit var inventoryBuilderProvider: () -> Inventory.Builder
    protected val recyclerView: RecyclerView = binding.recyclerView
    private var visibilityTracker: ListVisibilityTracker? = null

    init {
        // This companion's spacing values are separate from EvvaRiaViewHolder's, so each
        // class loads its own copy once.
        if (defaultCardSpacingOffset == 0) initDimens(binding)

        binding.recyclerView.run {
            setRecycledViewPool(viewPool)
            setHasFixedSize(true)
        }
    }

    open fun bind(item: MBT, position: Int) {
        // Unlike EvvaRiaViewHolder, this inventory carries no position. Adapters get the
        // position through createAdapter.
        inventoryBuilderProvider = createInventoryProvider(item.title)
        recyclerView.adapter = createAdapter(item, inventoryBuilderProvider, position)
        binding.adapter = item.toHeaderUiModel()

        // Recycled holders keep old listeners, so both are cleared first. An item without a link
        // is then left with no click handler.
        binding.header.viewMoreContainer.findViewById<MaterialButton>(ViewIds.viewMore).setOnClickListener(null)
        binding.header.viewMoreContainer.setOnClickListener(null)
        item.viewMoreLink?.let { link ->
            val uri = Uri.parse(link.url)

            // Link text makes only the button clickable. Otherwise the whole container opens the
            // URI.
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
    }

    /**
     * @return the [RecyclerView.Adapter] for the given [MBT] to be attached to the inner [RecyclerView].
     */
    abstract fun createAdapter(
        item: MBT,
        inventoryBuilderProvider: () -> Inventory.Builder,
        position: Int
    ): RecyclerView.Adapter<*>

    fun startVisibilityTracking() {
        visibilityTracker = ListVisibilityTracker().also { tracker ->
            val parentRect = Rect()
            // Measures the part of the list not clipped by its ancestors, so a strip partly
            // scrolled off screen yields a smaller rect.
            binding.recyclerView.getLocalVisibleRect(parentRect)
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
     * The rect taken at start is a snapshot, and this recomputes it and hands it to the tracker.
     * Before startVisibilityTracking the tracker is null and nothing happens.
     */
    fun updateVisibility() {
        (visibilityTracker as ViewportTracker<*, *>?)?.let { listVisibilityTracker ->
            val parentRect = Rect()
            binding.recyclerView.getLocalVisibleRect(parentRect)
            listVisibilityTracker.setParentRect(parentRect)
        }
    }

    private fun createInventoryProvider(title: String)
            : () -> Inventory.Builder = {
        Inventory.Builder()
                .parentInventoryUuid(title)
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
