/*
 * Runs the in-app browser for an activation flow: pages load as usual until navigation starts on
 * an address with the given auth-server prefix, and then the activity sets RESULT_OK and closes.
 * Its client keeps every link inside the same WebView. Its builder targets this activity and
 * refuses to build without a URL.
 */
package com.fenrevio.core.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class OktaActivationActivity : InternalBrowserActivity() {

    override fun createWebViewClient(): WebViewClient {
        return OktaWebViewClient()
    }

    private inner class OktaWebViewClient : InternalWebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The loading overlay is shown before the check. On a prefix match the base
            // onPageStarted is skipped and the activity finishes right away.
            binding.loadingContainer.visibility = View.VISIBLE
            when {
                url?.startsWith("https://auth.secure.shopsaver.example/oauth2/AUTH_SERVER_ID") == true -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> super.onPageStarted(view, url, favicon)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Load every request in this WebView itself
            view?.loadUrl(request?.url.toString())
            // Returning true cancels the original navigation, since loadUrl above has already
            // started a new one without the headers from loadPageWithHeaders.
            return true
        }
    }

    companion object OktaActivationCompanion

    abstract class OktaBaseIntentBuilder<T : OktaBaseIntentBuilder<T>> {
        private var url: String? = null
        private var title: String? = null

        protected open fun putExtras(intent: Intent): Intent {
            intent.apply {
                // These literal keys must match the private EXTRA_URL and EXTRA_TITLE values in
                // InternalBrowserActivity, which resolveUrl and onCreate read.
                putExtra("com.fenrevio.core.EXTRA_URL", url)
                putExtra("com.fenrevio.core.EXTRA_TITLE", title)
            }
            return intent
        }

        open fun build(context: Context): Intent {
            // require throws IllegalArgumentException when no URL was set or the URL is blank.
            require(!url.isNullOrBlank())
            val intent = createBaseIntent(context)
            putExtras(intent)
            return intent
        }

        protected open fun createBaseIntent(context: Context): Intent {
            return Intent(context, OktaActivationActivity::class.java)
        }

        fun withTitle(title: String?): T = let {
            this.title = title
            @Suppress("UNCHECKED_CAST")
            this as T
        }

        fun withUrl(url: String): T = let {
            this.url = url
            @Suppress("UNCHECKED_CAST")
            this as T
        }
    }

    class OktaActivationIntentBuilder :
        OktaBaseIntentBuilder<OktaActivationIntentBuilder>()
}
