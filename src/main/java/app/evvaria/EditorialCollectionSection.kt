/*
 * Shows a horizontal row of editorial previews in a feed section and reports their clicks and
 * impressions to an EditorialViewModel. bind runs the base bind and then fetches the view model.
 * createAdapter keeps the collection so onItemEntered can look up the entered preview. It also
 * builds an EditorialPreviewAdapter whose click callback tracks the tapped preview. Both reports
 * pass a null title and use the index within the row as position. A companion helper warms the
 * first five images.
 */
package app.evvaria

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBinding
import app.divider.EdgeSpacingDecoration
import app.lifecycle2.ViewModelProviderFactory
import app.bralario.EditorialViewModel
import app.bralario.ViewModelFactory
import app.storage.UrlLauncher
import com.fenrevio.eltetra.model.EditorialCollection
import com.fenrevio.eltetra.model.EditorialPreview
import com.calvavik.overlord.event.shared.master.Inventory
import kotlin.math.min
import navigation.NavigationListener

class EditorialCollectionSection(
    binding: RecyclerBinding,
    sharedViewPool: RecyclerView.RecycledViewPool,
    lifecycleOwner: LifecycleOwner,
    private val viewModelProviderFactory: ViewModelProviderFactory,
    private val evvaRiaViewModelFactory: ViewModelFactory,
    appRouter: NavigationListener,
    private val urlLauncher: UrlLauncher
) : EvvaRiaViewHolder<EditorialPreview, EditorialCollection>(
    binding, sharedViewPool, lifecycleOwner, appRouter
) {

    private lateinit var editorialCollection: EditorialCollection
    private var editorialViewModel: EditorialViewModel? = null

    init {
        val recyclerView = binding.recyclerView
        // Prefetching five items matches the adapter's prefetch count and the five images warmed
        // by preloadImages.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false).apply {
            initialPrefetchItemCount = 5
        }
        recyclerView.addItemDecoration(EdgeSpacingDecoration(defaultCardSpacingOffset))
    }

    override fun bind(item: EditorialCollection, position: Int, savedState: Parcelable?) {
        super.bind(item, position, savedState)
        editorialViewModel = viewModelProviderFactory.create(evvaRiaViewModelFactory).get(EditorialViewModel::class.java)
    }

    override fun createAdapter(item: EditorialCollection, inventoryBuilderProvider: () -> Inventory.Builder): RecyclerView.Adapter<*> {
        this.editorialCollection = item

        // The holder reports its bindingAdapterPosition at click time, which is NO_POSITION once
        // the item is unbound. That value is skipped before indexing contents.
        return EditorialPreviewAdapter(item, urlLauncher) { offerPosition ->
            if (offerPosition != RecyclerView.NO_POSITION) {
                // The inventory builder provider passed to createAdapter is forwarded with the
                // click so the view model can build the event from it.
                editorialViewModel?.trackClick(item.contents[offerPosition], null, offerPosition, inventoryBuilderProvider)
            }
        }
    }

    override fun onItemExited(holder: RecyclerView.ViewHolder) = Unit

    /**
     * createAdapter must have run first, because editorialCollection is lateinit. The impression
     * uses the row index directly as its position.
     */
    override fun onItemEntered(holder: RecyclerView.ViewHolder) {
        val offerPosition: Int = holder.bindingAdapterPosition

        editorialViewModel?.let { viewModel ->
            val editorialPreview: EditorialPreview = editorialCollection.contents[offerPosition]
            viewModel.trackImpression(editorialPreview, null, offerPosition, inventoryBuilderProvider)
        }
    }

    companion object {
        fun preloadImages(editorialCollection: EditorialCollection, context: Context) {
            val contents = editorialCollection.contents
            // min caps the loop at five. Empty contents load nothing, and two previews load two
            // images.
            for (i in 0 until min(contents.size, 5)) {
                EditorialPreviewAdapter.preloadImage(contents[i], context)
            }
        }
    }
}
