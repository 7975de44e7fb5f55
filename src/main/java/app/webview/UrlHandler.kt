@file:JvmName("UrlHandler")

package app.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebView
import identity.DeviceStore

/**
 * Handle the loading of the given [url].
 *
 * @param url The URL to be handled.
 * @param activity The parent Activity responsible for handling the URL.
 *
 * @return `true` if the call was intercepted and handled here and `false`
 * if the URL should be loaded by the current [WebView].
 */
fun handleUrl(url: String?, activity: Activity?, webView: WebView): Boolean {
    if (url == null) {
        return false
    }

    // Checked before the scheme, so any URL ending in .pdf is shown through Google's viewer inside
    // this web view rather than dispatched.
    if (MimeTypeMap.getFileExtensionFromUrl(url) == "pdf") {
        val readerUrl = "https://docs.google.com/gview?embedded=true&url=%s"
        webView.loadUrl(String.format(readerUrl, Uri.encode(url)))
        return true
    }

    return when (getUrlType(url)) {
        AuthActionCallback.NATIVE_RMN -> {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            launchIntent(intent, activity)
            true
        }
        AuthActionCallback.MAIL -> {
            val urlParam = MailTo.parse(url)
            val email = createMailIntent(
                recipient = urlParam.to,
                subject = urlParam.subject,
                body = urlParam.body,
                cc = urlParam.cc,
            )
            // Started directly, so the activity stays open and the page is reloaded afterwards.
            try {
                activity?.startActivity(email)
            } catch (ignore: ActivityNotFoundException) {
            }

            webView.reload()
            true
        }
        AuthActionCallback.TELEPHONE -> {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            launchIntent(intent, activity)
            true
        }
        AuthActionCallback.MARKET -> {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            launchIntent(intent, activity)
            true
        }
        AuthActionCallback.UNKNOWN -> {
            // Only activities declaring the browsable category may receive this; clearing
            // component and selector leaves resolution to action, data and category.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            launchIntent(intent, activity)
            true
        }
        else -> {
            // HTTP, HTTPS and scheme-less URLs are left to the web view.
            false
        }
    }
}

/**
 * Builds the `wsmnative` header from the package name, version, OS, device id
 * and the optional referrer.
 */
fun buildHeaders(
    appContext: Context,
    referUrl: String?,
    devicePersistence: DeviceStore,
): HashMap<String, String> {
    val packageName = appContext.packageName
    val version = 80501
    val os = "android"
    val device = devicePersistence.deviceId
    val value = when {
        referUrl != null -> {
            "$packageName; $version; $os; $device; $referUrl"
        }
        else -> {
            "$packageName; $version; $os; $device"
        }
    }

    return hashMapOf("wsmnative" to value)
}

/**
 * Returns the callback type for the scheme of [url].
 */
fun getUrlType(url: String): AuthActionCallback {
    // Scheme comparison is exact, so only these lowercase spellings match.
    return when (Uri.parse(url).scheme) {
        "fenrevio" -> AuthActionCallback.NATIVE_RMN
        "mailto" -> AuthActionCallback.MAIL
        "tel" -> AuthActionCallback.TELEPHONE
        "market" -> AuthActionCallback.MARKET
        "http" -> AuthActionCallback.HTTP
        "https" -> AuthActionCallback.HTTPS
        // Relative or scheme-less URLs have a null scheme and stay in the web view.
        null -> AuthActionCallback.UNSPECIFIED
        else -> AuthActionCallback.UNKNOWN
    }
}

/**
 * Returns an intent to open the native mail app.
 */
private fun createMailIntent(
    recipient: String?,
    subject: String?,
    body: String?,
    cc: String?,
): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    // EXTRA_EMAIL expects an array, so the single recipient is wrapped.
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
    intent.putExtra(Intent.EXTRA_TEXT, body)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
    // The message/rfc822 type targets apps that handle mail.
    intent.type = "message/rfc822"

    return intent
}

/**
 * Launches the given [intent], finishes the [activity] and ignores any
 * [ActivityNotFoundException] that could occur.
 */
fun launchIntent(intent: Intent?, activity: Activity?) {
    try {
        activity?.startActivity(intent)
        // Skipped when no activity handles the intent, because the exception is thrown before
        // finish is reached.
        activity?.finish()
    } catch (ignore: ActivityNotFoundException) {
    }
}
