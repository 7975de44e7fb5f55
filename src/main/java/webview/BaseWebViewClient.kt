package webview

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.handleUrl

/** Keeps web links inside the web view and hands app, mail, phone and store links to the system. */
open class BaseWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (view == null || request == null) return false
        return handleUrl(request.url.toString(), view.context as? Activity, view)
    }
}
