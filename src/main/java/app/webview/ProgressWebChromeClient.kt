/*
 * Mirrors web page load progress onto an optional progress bar, which starts empty on a 0 to 100
 * scale.
 */
package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

open class ProgressWebChromeClient(private val progressBar: ProgressBar?) : WebChromeClient() {

    init {
        progressBar?.progress = 0
        progressBar?.max = 100
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar?.progress = newProgress
    }
}
