/*
 * Puts plain text on the system clipboard; the coupon helper supplies a fixed label and delegates
 * to the general copy method.
 */
package app.geo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    @JvmStatic
    fun copyCouponCode(context: Context, couponCode: String?) {
        if (!couponCode.isNullOrEmpty()) {
            copyToClipboard(context, "Coupon Code", couponCode)
        }
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String?, text: String?) {
        // A null or empty label or text leaves the clipboard unchanged.
        if (!label.isNullOrEmpty() && !text.isNullOrEmpty()) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
        }
    }
}
