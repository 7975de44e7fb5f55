/*
 * Binds one editorial preview card. On tap, it reports the card's adapter position through the
 * callback and then opens the preview's redirect URL.
 */
package app.evvaria

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EditorialPreviewBinding
import app.storage.UrlLauncher
import com.fenrevio.eltetra.model.EditorialPreview

class EditorialPreviewViewHolder(
    private val binding: EditorialPreviewBinding,
    private val urlLauncher: UrlLauncher,
    private val clickListener: (offerPosition: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(editorialPreview: EditorialPreview) {
        binding.editorialPreview = editorialPreview
        binding.contentLayout.setOnClickListener {
            // The position is read at click time and may be NO_POSITION. The callback runs before
            // the URL is launched.
            clickListener(bindingAdapterPosition)
            urlLauncher.launch(itemView.context, Uri.parse(editorialPreview.outRedirectUrl))
        }
    }
}
