/*
 * Checks channel support, validates and rewrites push deep link URIs, and posts notifications
 * through NotificationManagerCompat.
 */
package push

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.geo.BuildVersion
import app.geo.CrashReporter

object PushUtils {

    fun canUseChannels(): Boolean {
        return BuildVersion.isAtLeastSdk(Build.VERSION_CODES.O)
    }

    // Web view pushes need an external http(s) link; all others need a view URI.
    fun shouldHandlePushUri(strUri: String?, useWebView: Boolean): Boolean {
        var ret = false

        // By definition, we can't handle an empty push.
        if (TextUtils.isEmpty(strUri)) {
            CrashReporter.recordNonFatalWithMessage("Empty Push URI", Throwable())
            return false
        }

        if (useWebView) {
            if (!isViewUri(strUri!!) && isExternalDeeplink(strUri)) {
                ret = true
            }
        } else {
            if (isViewUri(strUri!!)) {
                ret = true
            }
        }

        return ret
    }

    /**
     * A null scheme counts as external, so a bare path such as "shop/deals" passes, while a
     * fenrevio-scheme link never does.
     */
    private fun isExternalDeeplink(uri: String): Boolean {
        val parsedUri = Uri.parse(uri)
        val scheme = parsedUri.scheme

        return (scheme != "fenrevio"
                && (scheme == "https" || scheme == "http" || scheme == null))
    }

    private fun isViewUri(uri: String): Boolean {
        return uri.startsWith("fenrevio://view/") || uri.startsWith("/view/") || uri.startsWith("view/")
    }

    fun buildDeeplinkUri(urlString: String, useWebView: Boolean): String {

        val sanitizedUri = if (urlString.startsWith("/")) urlString.substring(1) else urlString
        val strUri: String = when {
            useWebView -> {
                val urlParameter = String.format("view/emb?url=%s", Uri.encode(sanitizedUri))
                "fenrevio://$urlParameter"
            }
            Uri.parse(sanitizedUri).scheme == null -> "fenrevio://$sanitizedUri"
            else -> sanitizedUri
        }

        // Trims whitespace and control characters at either end, since every char up to the space
        // code counts.
        return strUri.trim { it <= ' ' }
    }

    fun showNotification(context: Context, tag: String, notificationId: Int, builder: NotificationCompat.Builder) {
      val notificationManager = NotificationManagerCompat.from(context)
      // The tag and id together identify the notification, so reusing both replaces an earlier
      // one.
      notificationManager.notify(tag, notificationId, builder.build())
    }
}
