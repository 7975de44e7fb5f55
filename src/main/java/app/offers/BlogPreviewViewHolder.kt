/*
 * Binds a BlogPreview to its card and sets the card's image height from its layout position. When
 * the card is tapped, it reports the position to clickListener and then opens the blog's
 * deeplinkUrl as an external link.
 */
package app.offers

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BlogPreviewBinding
import com.fenrevio.eltetra.model.BlogPreview
import navigation.NavigationListener

class BlogPreviewViewHolder(
    private val binding: BlogPreviewBinding,
    private val appRouter: NavigationListener,
    private val clickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(blogPreview: BlogPreview, firstItemHeight: Int, regularItemHeight: Int) {
        binding.blogPreview = blogPreview

        // Replaced on every bind, so a recycled holder opens the blog it currently shows.
        binding.container.setOnClickListener { view -> onCardClick(this, blogPreview, view) }

        // items at index 0 and 3 take the first height, the rest the second, staggering the columns
        if (layoutPosition == 0 || layoutPosition == 3) {
            // Both branches assign a height, so a recycled holder never keeps the height from its
            // previous position.
            binding.imageView.layoutParams.height = firstItemHeight
        } else {
            binding.imageView.layoutParams.height = regularItemHeight
        }
    }

    private fun onCardClick(holder: BlogPreviewViewHolder, blogPreview: BlogPreview, view: View) {

        // Tracking is skipped when the holder has no adapter position, but the link still opens.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) holder.clickListener(bindingAdapterPosition)

        val context = binding.root.context

        appRouter.openExternalLink(context, Uri.parse(blogPreview.deeplinkUrl))
    }
}
