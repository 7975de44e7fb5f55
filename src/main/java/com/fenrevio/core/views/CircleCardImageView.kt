/*
 * A MaterialCardView shown as a circle, with two stacked image views inflated from a layout. One
 * holds an optional XML drawable and the other receives network images. Each public setter shows
 * one view and hides the other, then posts a Glide load into the shown view; the image URL and
 * decode size come from that view's width and height. When the card is attached, its corner radius
 * is set to half its layout width.
 */
package com.fenrevio.core.views

import views.ViewMarginHelper
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.AppDefaults
import app.LayoutIds
import app.StyleableAttrs
import app.ViewIds
import app.geo.ThemeUtils
import app.image.ImageUrls.buildImageUrl
import images.GlideApp
import transition.DrawableTransitionFactory
import com.google.android.material.card.MaterialCardView
import com.fenrevio.core.glide.FenreVioRequestManager
import com.bumptech.glide.request.RequestListener

class CircleCardImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = AppDefaults.cardStyle
) : MaterialCardView(context, attributeSet, defStyleAttr) {

    // region private members

    private lateinit var staticImageView: ImageView
    private lateinit var dynamicImageView: ImageView

    // endregion

    init {
        // Because defStyleAttr is passed, a theme style can supply the src and padding as well as
        // the XML.
        val attributes =
            context.obtainStyledAttributes(
                attributeSet,
                StyleableAttrs.CircleCardImageView,
                defStyleAttr,
                0
            )

        val backgroundDrawable =
            attributes.getDrawable(StyleableAttrs.CircleCardImageViewSrc)

        // -1f is the "attribute unset" marker and is checked after truncation; for example, 12.7px
        // becomes 12.
        val padding = attributes.getDimension(
            StyleableAttrs.CircleCardImageViewPadding,
            -1f
        ).toInt()

        attributes.recycle()

        // Attaching to this card puts the layout's children inside it, so findViewById below can
        // find the two image views.
        inflate(context, LayoutIds.circleCardImageView, this)

        staticImageView = findViewById(ViewIds.circleImageView)
        dynamicImageView = findViewById(ViewIds.circleImageViewDynamic)

        if (backgroundDrawable != null) {
            staticImageView.setImageDrawable(backgroundDrawable)
        }

        // Both views get the same padding, so swapping between them does not shift the image.
        if (padding != -1) {
            staticImageView.setPadding(padding, padding, padding, padding)
            dynamicImageView.setPadding(padding, padding, padding, padding)
        }

        // The ripple colour is read from a theme attribute, so it follows the active theme.
        setRippleColor(
            ColorStateList.valueOf(
                ThemeUtils.resolveColorAttr(context,
                    AppDefaults.rippleColorAttr
                )
            )
        )
    }

    // region private methods

    private fun showStaticImage() {
        ViewMarginHelper.hide(dynamicImageView)
        ViewMarginHelper.show(staticImageView)
    }

    /**
     * The request manager is bound now, but the load runs in a posted runnable. This gives a
     * pending layout pass the chance to set width and height before they are read for the URL and
     * override size.
     */
    private fun postLoad(
        imageView: ImageView,
        imageUrl: String?,
        secondaryUrl: String?,
        size: Int,
        requestListener: RequestListener<Drawable>?
    ) {
        val requestManager = GlideApp.with(imageView)
        imageView.post {
            loadInto(imageView, imageUrl, secondaryUrl, requestManager, requestListener, size)
        }
    }

    private fun postLoadWithDrawables(
        imageView: ImageView,
        imageUrl: String?,
        secondaryUrl: String?,
        defaultImage: Drawable?,
        errorImage: Drawable?,
        requestListener: RequestListener<Drawable>?
    ) {
        val requestManager = GlideApp.with(imageView)
        imageView.post {
            loadIntoWithDrawables(
                imageView,
                imageUrl,
                secondaryUrl,
                requestManager,
                requestListener,
                defaultImage,
                errorImage
            )
        }
    }
    /**
     * size goes to placeholder, fallback and error; in Glide these Int overloads take a drawable
     * resource id.
     */
    private fun loadInto(
        imageView: ImageView,
        imageUrl: String?,
        secondaryUrl: String?,
        requestManager: FenreVioRequestManager,
        requestListener: RequestListener<Drawable>?,
        size: Int
    ) {
        // The URL is built for the view's pixel size, and override decodes at that same size.
        requestManager.load(buildImageUrl(imageView.width, imageView.height, imageUrl, secondaryUrl))
            .listener(requestListener)
            .placeholder(size)
            .override(imageView.width, imageView.height)
            .fallback(size)
            .error(size)
            .transition(DrawableTransitionOptions.with(DrawableTransitionFactory()))
            .into(imageView)
    }

    private fun loadIntoWithDrawables(
        imageView: ImageView,
        imageUrl: String?,
        secondaryUrl: String?,
        requestManager: FenreVioRequestManager,
        requestListener: RequestListener<Drawable>?,
        defaultImage: Drawable?,
        errorImage: Drawable?
    ) {
        // Under Glide's rules, defaultImage shows while loading and when the model is null, and
        // errorImage shows when the load fails.
        requestManager.load(buildImageUrl(imageView.width, imageView.height, imageUrl, secondaryUrl))
            .listener(requestListener)
            .placeholder(defaultImage)
            .override(imageView.width, imageView.height)
            .fallback(defaultImage)
            .error(errorImage)
            .transition(DrawableTransitionOptions.with(DrawableTransitionFactory()))
            .into(imageView)
    }

    private fun showDynamicImage() {
        ViewMarginHelper.show(dynamicImageView)
        ViewMarginHelper.hide(staticImageView)
    }

    // endregion

    // region MaterialCardView overrides

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // For a fixed width of 96px the radius is 48, a full circle. With MATCH_PARENT or
        // WRAP_CONTENT the width value is -1 or -2, so no such circle results.
        radius = layoutParams.width.toFloat() / 2
    }

    // endregion

    // region public methods

    /**
     * Loads @param imageUrl into the dynamic image view, or into the static image view when it is null.
     */
    fun setImage(
        imageUrl: String?,
        secondaryUrl: String?,
        size: Int,
        requestListener: RequestListener<Drawable>? = null
    ) {
        // With a null imageUrl the static view is shown, and a load is still posted into it with a
        // null primary URL and the given secondaryUrl.
        if (imageUrl != null) {
            showDynamicImage()
            postLoad(dynamicImageView, imageUrl, secondaryUrl, size, requestListener)
        } else {
            showStaticImage()
            postLoad(staticImageView, null, secondaryUrl, size, requestListener)
        }
    }

    /**
     * Loads using Glide using a drawable as default
     */
    fun setImageWithDrawables(
        imageUrl: String?,
        secondaryUrl: String?,
        defaultImage: Drawable?,
        errorImage: Drawable?,
        requestListener: RequestListener<Drawable>?
    ) {
        // The view is chosen the same way as in setImage, but with explicit placeholder and error
        // drawables.
        if (imageUrl != null) {
            showDynamicImage()
            postLoadWithDrawables(
                dynamicImageView,
                imageUrl,
                secondaryUrl,
                defaultImage,
                errorImage,
                requestListener
            )
        } else {
            showStaticImage()
            postLoadWithDrawables(
                staticImageView,
                null,
                secondaryUrl,
                defaultImage,
                errorImage,
                requestListener
            )
        }
    }

    // endregion
}
