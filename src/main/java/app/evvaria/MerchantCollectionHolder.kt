/*
 * Shows a merchant collection as a horizontal strip and reports clicks and impressions to a
 * MerchantViewModel. The base bind builds the adapter first, and bindCollection then fetches the
 * view model. Callbacks read that field when they fire, so events before the first bindCollection
 * are dropped. preloadImages warms logos for the leading items the layout manager prefetches.
 */
package app.evvaria

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrevio.eltetra.model.MerchantCollection
import com.fenrevio.eltetra.model.MerchantPreview
import com.calvavik.overlord.event.shared.master.Inventory
import app.databinding2.RecyclerBinding
import app.divider.EdgeSpacingDecoration
import kotlin.math.min
import navigation.NavigationListener
import app.bralario.MerchantViewModel
import app.bralario.ViewModelFactory
import app.lifecycle2.ViewModelProviderFactory

class MerchantCollectionHolder(
    binding: RecyclerBinding,
    viewPool: RecyclerView.RecycledViewPool,
    lifecycleOwner: LifecycleOwner,
    private val viewModelProviderFactory: ViewModelProviderFactory,
    private val evvaRiaViewModelFactory: ViewModelFactory,
    private val appRouter: NavigationListener
    ) : EvvaRiaViewHolder<MerchantPreview, MerchantCollection>(
        binding,
        viewPool,
        lifecycleOwner,
        appRouter
) {
    // Only non-null after first binding occurs
    private var evvaRiaViewModel: MerchantViewModel? = null
    private lateinit var merchantCollection: MerchantCollection

    init {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
                // When nested in another RecyclerView, up to five items are prefetched as this
                // strip nears view.
                initialPrefetchItemCount = MAX_PREFETCH_ITEMS
            }

            // The base-class init runs first, so defaultCardSpacingOffset is already loaded here.
            addItemDecoration(EdgeSpacingDecoration(defaultCardSpacingOffset))
        }
    }

    fun bindCollection(item: MerchantCollection, position: Int, savedState: Parcelable?) {
        super.bind(item, position, savedState)
        // super.bind created the adapter before this assignment, but the click lambda reads the
        // field at click time and so sees this value.
        evvaRiaViewModel = viewModelProviderFactory.create(evvaRiaViewModelFactory).get(MerchantViewModel::class.java)
    }

    override fun createAdapter(item: MerchantCollection, inventoryBuilderProvider: () -> Inventory.Builder)
            : RecyclerView.Adapter<*> {
        merchantCollection = item
        return MerchantPreviewAdapter(item, appRouter) { position ->
            evvaRiaViewModel?.let { viewModel ->
                viewModel.trackClick(item.contents[position],
                    null,
                    position,
                    inventoryBuilderProvider = inventoryBuilderProvider)
            }
        }
    }

    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        // Indexes the collection stored by the latest createAdapter call.
        val position = holder.bindingAdapterPosition
        evvaRiaViewModel?.trackImpression(
            merchantCollection.contents[position],
            null,
            position,
            inventoryBuilderProvider)
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) {

    }

    companion object {
        private const val MAX_PREFETCH_ITEMS = 5

        /**
         * Loads logos for the first min(size, 5) previews. Twelve previews load positions 0–4,
         * three load 0–2, and an empty collection loads none.
         */
        fun preloadImages(merchantCollection: MerchantCollection, context: Context) {
            val contents = merchantCollection.contents
            (0 until min(contents.size, MAX_PREFETCH_ITEMS)).forEach { position ->
                contents[position].run {
                    MerchantPreviewAdapter.loadLogo(this, context)
                }
            }
        }
    }
}
