/*
 * Adapter for blog preview cards built on PrefetchAdapter. createItemViewHolder inflates the card,
 * and bindItem passes the BlogPreview at that position, with the two size values, to
 * BlogPreviewViewHolder. prefetchItem requests the card's image before the card is bound. Taps
 * report their position to clickListener, and the holder opens the blog link through appRouter.
 * bindImage sits in the companion so the carousel can request the first images early.
 */
package app.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds
import app.databinding2.BlogPreviewBinding
import app.image.ImageLoader
import com.fenrevio.eltetra.model.BlogPreview
import navigation.NavigationListener
import ui.recycler.PrefetchAdapter

class BlogPreviewAdapter(
        private val items: List<BlogPreview>,
        private val appRouter: NavigationListener,
        private val itemWidth: Int,
        private val itemHeight: Int,
        private val clickListener: (Int) -> Unit) : PrefetchAdapter<BlogPreview, BlogPreviewViewHolder>(items) {

    init {
        setPrefetchCount(5)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A single view type that doubles as the layout resource id inflated in createItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return LayoutIds.blogPreviewCard
    }

    override fun bindItem(holder: BlogPreviewViewHolder, position: Int) {
        // itemWidth and itemHeight arrive in the holder as firstItemHeight and regularItemHeight,
        // which the holder applies as image heights depending on position.
        holder.bind(items[position], itemWidth, itemHeight)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BlogPreviewViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: BlogPreviewBinding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false)

        binding.root.layoutParams = binding.root.layoutParams

        return BlogPreviewViewHolder(binding, appRouter, clickListener)
    }

    override fun prefetchItem(item: BlogPreview, recycler: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.prefetchItem(item, recycler, holder)

        // After the base prefetch work, requests the blog image for the prefetched item.
        bindImage(item, recycler.context)
    }

    companion object {

        fun bindImage(blogPreview: BlogPreview, context: Context) {
            // Blog Image
            ImageLoader.loadUrl(context, blogPreview.imageUrl)
        }
    }
}
