/*
 * Binds one blog preview card. A tap reports the holder's position to clickListener and then opens
 * the preview's deeplinkUrl through the navigation listener.
 */
package app.offers

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import navigation.NavigationListener
import app.databinding2.BlogPreviewBaseBinding
import com.fenrevio.eltetra.model.BlogPreview

class SeasonalBlogPreviewViewHolder(private val binding: BlogPreviewBaseBinding,
                             private val appRouter: NavigationListener,
                             private val clickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is replaced on each bind, so a recycled card opens the preview it
     * currently shows.
     */
    fun bind(blogPreview: BlogPreview) {
        binding.preview = blogPreview

        binding.card.setOnClickListener { view ->
            handleClick(blogPreview, view)
        }
    }

    private fun handleClick(blogPreview: BlogPreview, view: View) {
        // The position is reported before the link opens, unless the holder is no longer in the
        // adapter.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) clickListener.invoke(bindingAdapterPosition)

        val rootContext = binding.root.context
        // The link is parsed with Uri.parse and opened with the card root's context.
        appRouter.openExternalLink(rootContext, Uri.parse(blogPreview.deeplinkUrl))
    }
}
