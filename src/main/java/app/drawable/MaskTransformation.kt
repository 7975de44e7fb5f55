/*
 * Cuts a Glide bitmap to the shape of a drawable: the drawable is drawn into a bitmap at its own
 * intrinsic size, scaled to the requested output size, and then composited over the source image
 * with DST_IN, so the result keeps only the source pixels where the mask is opaque.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class MaskTransformation(private val maskDrawable: Drawable) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int): Bitmap {
        // The mask drawable must report a positive intrinsic width and height, because
        // Bitmap.createBitmap throws for sizes of zero or less.
        val mMaskBm = Bitmap.createBitmap(maskDrawable.intrinsicWidth, maskDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val mMaskCanvas = Canvas(mMaskBm)
        maskDrawable.setBounds(0, 0, mMaskCanvas.width, mMaskCanvas.height)
        maskDrawable.draw(mMaskCanvas)
        val result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val mMaskScaledBitmap = Bitmap.createScaledBitmap(mMaskBm, outWidth, outHeight, true)
        val mMaskedImageCanvas = Canvas(result)
        val mMaskedImagePaint = Paint()
        // DST_IN keeps what is already on the canvas and scales it by the alpha of whatever is
        // drawn next, so transparent mask areas become transparent in the result.
        mMaskedImagePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        // The source is drawn unscaled at the origin; the order matters because the mask must be
        // drawn after it.
        mMaskedImageCanvas.drawBitmap(toTransform, 0f, 0f, null)
        mMaskedImageCanvas.drawBitmap(mMaskScaledBitmap, 0f, 0f, mMaskedImagePaint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
