/*
 * Feeds editorial previews to a horizontal row, inflating one data-bound card per item and
 * requesting each item's image whenever it is prefetched. Item count and binding both read the
 * collection's contents, which are also the list handed to PrefetchAdapter. Click and URL handling
 * are passed through to each holder unchanged.
 */
package app.evvaria

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds
import app.databinding2.EditorialPreviewBinding
import app.image.ImageLoader
import app.storage.UrlLauncher
import com.fenrevio.eltetra.model.EditorialCollection
import com.fenrevio.eltetra.model.EditorialPreview
import ui.recycler.PrefetchAdapter

class EditorialPreviewAdapter(
    private val editorialCollection: EditorialCollection,
    private val urlLauncher: UrlLauncher,
    private val clickListener: (offerPosition: Int) -> Unit
) : PrefetchAdapter<EditorialPreview, EditorialPreviewViewHolder>(editorialCollection.contents) {

    init {
        // The base adapter is asked to prefetch five items, matching the row's layout prefetch
        // count.
        setPrefetchCount(5)
    }

    override fun getItemCount(): Int {
        return editorialCollection.contents.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the layout id itself, so createItemViewHolder can pass viewType
        // straight to inflate.
        return LayoutIds.editorialPreview
    }

    override fun bindItem(holder: EditorialPreviewViewHolder, position: Int) {
        holder.bind(editorialCollection.contents[position])
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): EditorialPreviewViewHolder {
        val binding: EditorialPreviewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return EditorialPreviewViewHolder(binding, urlLauncher, clickListener)
    }

    override fun prefetchItem(item: EditorialPreview, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // After the base prefetch, the image URL is handed to ImageLoader so the picture is
        // requested before the card is shown.
        super.prefetchItem(item, recyclerView, viewHolder)
        preloadImage(item, recyclerView.context)
    }

    companion object {
        /**
         * This is shared with EditorialCollectionSection.preloadImages, so section warming and
         * item prefetching load images the same way.
         */
        fun preloadImage(editorialPreview: EditorialPreview, context: Context) {
            ImageLoader.loadUrl(context, editorialPreview.image)
        }
    }
}
