/*
 * Builds a promo-card AlertDialog from a data-binding layout. It loads a remote image into the
 * card with Glide, sets the bound root as the dialog view and creates the dialog. It then wires
 * the click handlers that need that dialog. useSecondaryCta picks the title and CTA text and
 * decides whether the CTA also runs ctaClickListener. The dialog is returned without being shown.
 */
package app.ui.dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.AppStrings
import app.LayoutIds
import app.databinding2.PromoCardBaseBinding
import app.functions.Thunk
import com.bumptech.glide.Glide
import images.DrawableTarget
import views.ViewMarginHelper

class CtaDialogBuilder(
    context: Context,
    private val useSecondaryCta: Boolean,
    private val ctaClickListener: Thunk<Unit>
) : AlertDialog.Builder(
    context
) {
    override fun create(): AlertDialog {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Passes no parent and does not attach, because setView attaches the root to the dialog
        // later.
        val binding = DataBindingUtil.inflate<PromoCardBaseBinding>(
            inflater,
            LayoutIds.dialogCta,
            null,
            false
        )

        // set when the image is delivered synchronously, e.g. from the memory cache
        var loaded = false
        Glide
            .with(
                binding.whatsNewIv
            )
            .load(
                IMAGE_URL
            )
            .m()
            .into(
                object : DrawableTarget(binding.whatsNewIv) {
                    // A delivery that arrives after into has returned still updates loaded, but by
                    // then the margin check below has already run.
                    override fun setResource(resource: Drawable?) {
                        super.setResource(resource)
                        loaded = resource != null
                    }
                }
            )

        // Margins are applied only when the image arrived before into returned.
        if (loaded) {
            ViewMarginHelper.applyMargins(
                binding.whatsNewIv
            )
        }

        setView(
            binding.root
        )

        // Created after setView so the dialog contains the card; the click handlers below capture
        // this dialog instance.
        val dialog = super.create()
        // Tapping imageView only dismisses; the image is loaded into whatsNewIv, a different view.
        binding.imageView.setOnClickListener { view ->
            dialog.dismiss()
        }

        // When true, title and CTA use the secondary strings, and the CTA also runs
        // ctaClickListener after dismissing. When false, the CTA only dismisses.
        if (useSecondaryCta) {
            binding.titleView.setText(AppStrings.secondaryTitle)
            binding.ctaButton.setText(AppStrings.secondaryCta)
            binding.ctaButton.setOnClickListener { view ->
                dialog.dismiss()
                ctaClickListener.invoke()
            }
        } else {
            binding.ctaButton.setOnClickListener { view ->
                dialog.dismiss()
            }
        }
        // The caller is responsible for showing the returned dialog.
        return dialog
    }

    companion object {
        /**
         * A fixed remote image, loaded again on every call to create.
         */
        private const val IMAGE_URL =
            "https://images.contentstack.io/v3/assets/STACK_API_KEY/blt266837874f0b9bb3/648cb5a5ea50bcb8bebe9a39/Modal-Img.png"
    }
}
