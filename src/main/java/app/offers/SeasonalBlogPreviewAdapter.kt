/*
 * Binds blog previews to fixed-width cards, all inflated from one layout. Each card's width is
 * forced to itemWidth. The image of each upcoming preview is loaded ahead of time, five items out.
 * Click positions go to clickListener through the view holder.
 */
package app.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds
import app.image.ImageLoader
import navigation.NavigationListener
import app.databinding2.BlogPreviewBaseBinding
import com.fenrevio.eltetra.model.BlogPreview
import ui.recycler.PrefetchAdapter

class SeasonalBlogPreviewAdapter(items: List<BlogPreview>,
                          private val itemWidth: Int,
                          private val appRouter: NavigationListener,
                          private val clickListener: (Int) -> Unit
) : PrefetchAdapter<BlogPreview, SeasonalBlogPreviewViewHolder>(items) {

    private val list = items

    companion object {

        /**
         * Loads the preview's imageUrl through ImageLoader; prefetchItem calls it for items ahead
         * of the visible ones.
         */
        fun loadImage(blogPreview: BlogPreview, context: Context) {
            ImageLoader.loadUrl(context, blogPreview.imageUrl)
        }
    }

    init {
        setPrefetchCount(5)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The layout id itself serves as the view type, and createItemViewHolder inflates viewType
     * directly as the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return LayoutIds.blogPreview
    }

    override fun bindItem(holder: SeasonalBlogPreviewViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SeasonalBlogPreviewViewHolder {
        val baseBinding: BlogPreviewBaseBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
        )

        // Only the width is overridden; the height comes from the layout. The params are not null
        // because the view is inflated with a parent but not attached to it.
        baseBinding.root.layoutParams = baseBinding.root.layoutParams.apply {
            width = itemWidth
        }

        return SeasonalBlogPreviewViewHolder(
                binding = baseBinding,
                appRouter = appRouter,
                clickListener = clickListener
        )
    }

    override fun prefetchItem(item: BlogPreview, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.prefetchItem(item, recyclerView, holder)

        loadImage(item, recyclerView.context)
    }
}
