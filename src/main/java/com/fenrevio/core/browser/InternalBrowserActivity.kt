/*
 * Shows a web page inside the app in a WebView and switches between the page, an error screen and
 * an offline screen. The address comes from a deep link's url query parameter or from an intent
 * extra. onCreate builds the toolbar, wires the retry buttons and configures the WebView, then
 * applies session cookies and loads the page with custom headers. The inner WebView client tracks
 * main-frame failures to choose which screen to show, and when offline it reloads once
 * connectivity returns. Subclasses swap the page, client or JavaScript bridge through the open
 * hooks, and the nested builders create launch intents.
 */
package com.fenrevio.core.browser

import activity.BaseActivity
import amplitude.AmplitudeEventLogger
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.preferences.DefaultPrefs
import app.di.ConnectivityMonitor
import app.di.ConnectivityStatus
import app.databinding2.WebPageBinding
import app.geofence.GeofenceSource
import app.injection.browser.PrivacyBridge
import app.injection.browser.SessionCookies
import app.injection.browser.showInternalBrowser
import app.AppColors
import res.AppMenus
import app.AppStrings
import res.R
import app.ViewIds
import user.UserController
import app.geo.CrashReporter
import app.geo.UriHelper
import app.geo.setLightStatusBar
import util.setStatusBarColorFromTheme
import views.hide
import views.show
import webview.BaseWebViewClient
import app.webview.ProgressWebChromeClient
import app.webview.buildHeaders

open class InternalBrowserActivity : BaseActivity() {

    lateinit var connectivityMonitor: ConnectivityMonitor

    lateinit var geofenceProvider: GeofenceSource

    lateinit var userController: UserController

    lateinit var environment: Environment2

    lateinit var rmnCookieManager: SessionCookies

    lateinit var defaultPrefs: DefaultPrefs

    lateinit var amplitudeEventLogger: AmplitudeEventLogger

    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult answers it; it is null when no chooser is waiting.
     */
    protected var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    protected lateinit var binding: WebPageBinding

    /**
     * Both the offline layout's button and the error layout's action button retry by reloading
     * whatever page the WebView currently holds.
     */
    private fun bindClickListeners() {
        binding.toolbarLayout.button.setOnClickListener {
            reloadPage()
        }

        binding.errorLayout.subtitle.setText(AppStrings.internal_browser_error)

        binding.errorLayout.actionButton.setOnClickListener {
            reloadPage()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webView.apply {
            webViewClient = createWebViewClient()
            // The chrome client drives the progress bar and sends file-input requests through
            // startActivityForResult.
            webChromeClient = this@InternalBrowserActivity.FileChooserWebChromeClient(binding.progressBar)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                domStorageEnabled = true
                // Appends a suffix to the WebView's default user agent instead of replacing it.
                userAgentString = "$userAgentString ShopSaver_App"
            }

            // Runs after the settings above, so the bridge is added to a WebView that already has
            // JavaScript enabled.
            addJavascriptBridge(this)
        }
    }

    /**
     * Computes the URL afresh through resolveUrl and sends headers built from the current
     * geofence's uuid, which is null when there is no geofence, and from the user's device
     * persistence.
     */
    private fun loadPageWithHeaders() {
        val url = resolveUrl()
        val headers = buildHeaders(
            applicationContext,
            geofenceProvider.getCurrentGeofence()?.uuid,
            userController.devicePersistence
        )
        binding.webView.loadUrl(url, headers)
    }

    /**
     * Shows the progress bar again, starting at zero, before the reload begins.
     */
    private fun reloadPage() {
        binding.progressBar.apply {
            visibility = View.VISIBLE
            progress = 0
        }
        binding.webView.reload()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        setLightStatusBar()
        setStatusBarColorFromTheme()

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(AppColors.home_as_up_indicator)
        }

        // The subtitle shows the resolved address, so resolveUrl runs here and again in
        // loadPageWithHeaders.
        binding.toolbar.subtitle = resolveUrl()
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Each of the three helpers below leaves exactly one view visible. Error shows only
     * errorLayout, offline shows only toolbarLayout with its retry button, and the page state
     * shows only the WebView.
     */
    private fun showErrorView() {
        binding.webView.hide()
        binding.toolbarLayout.root.hide()
        binding.errorLayout.root.show()
    }

    private fun showOfflineView() {
        binding.webView.hide()
        binding.toolbarLayout.root.show()
        binding.errorLayout.root.hide()
    }

    private fun showWebView() {
        binding.webView.show()
        binding.toolbarLayout.root.hide()
        binding.errorLayout.root.hide()
    }

    /**
     * Exposes a PrivacyBridge to page scripts as window.androidInterface; subclasses can override
     * this to add or replace bridges.
     */
    protected open fun addJavascriptBridge(webView: WebView) {
        webView.addJavascriptInterface(PrivacyBridge(defaultPrefs), "androidInterface")
    }

    /**
     * Subclasses override this to supply a client with different navigation handling;
     * configureWebView calls it once.
     */
    open fun createWebViewClient(): WebViewClient {
        return InternalWebViewClient()
    }

    protected open fun resolveUrl(): String {
        var url: String?
        // Deep link
        val uri = intent.data
        if (uri != null) {
            url = uri.getQueryParameter("url")
            if (!TextUtils.isEmpty(url)) {
                if (!url!!.startsWith("http://") &&
                    !url.startsWith("https://")
                ) {
                    url = "http://$url"
                }
            }
        } else {
            // Intent
            url = intent.getStringExtra(EXTRA_URL)
        }

        if (url == null || url.isBlank()) {
            // For a null url, url.toString() puts the text null into the logged event.
            logNavigationError(url.toString(), "Internal Browser opened with no URL specified")
            CrashReporter.recordNonFatal(RuntimeException("Internal Browser opened with no URL specified"))
            url = "https://www.shopsaver.example/"
        }
        return UriHelper.applyEnvironment(url, environment)
    }

    protected open fun injectDependencies() {
        showInternalBrowser()
    }

    /**
     * Logs only the part of the URL before the first '?', so a/b?c=1 is sent as a/b, plus at most
     * the last 100 characters of the reason.
     */
    protected fun logNavigationError(url: String, reason: String) {
        amplitudeEventLogger.logEvent(
            "inapp_browser_navigation_error",
            mapOf(
                "url" to url.substringBefore('?'),
                "reason" to reason.takeLast(100)
            )
        )
    }

    /**
     * Copies session cookies into the WebView's shared CookieManager; onCreate calls this after
     * configuring the WebView and before the first load.
     */
    protected fun syncCookies() {
        val cookieManager = CookieManager.getInstance()
        rmnCookieManager.applyCookies(cookieManager)
    }

    /**
     * Pairs with the enter animation in onCreate: the screen being revealed gets no enter
     * animation, and this one leaves with down_to_up_exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.down_to_up_exit)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Hands the chooser result to the waiting WebView callback, then clears it so it is
        // answered only once. A cancelled chooser yields null from parseResult.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            val callback = fileChooserCallback ?: return
            callback.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
            )
            fileChooserCallback = null
        }
    }

    /**
     * Back first walks the WebView history and leaves the activity only when there is no earlier
     * page.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // injectDependencies runs before super.onCreate and before any lateinit field below is
        // read.
        injectDependencies()
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.up_to_down_enter, 0)

        // binding is assigned here, and every helper called below and every client callback reads
        // it.
        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra(EXTRA_TITLE)

        setTitle(intent.getStringExtra(EXTRA_TITLE))

        setupToolbar()
        bindClickListeners()
        configureWebView()
        syncCookies()

        loadPageWithHeaders()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(AppMenus.internal_browser, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.action_reload -> {
                reloadPage()
            }
        }
        return true
    }

    /**
     * errorPending carries a main-frame failure from onReceivedError to the next
     * onPageCommitVisible. That keeps the error or offline screen from being replaced by the page
     * view, and the flag is cleared after each commit.
     */
    open inner class InternalWebViewClient : BaseWebViewClient() {
        private var errorPending = false

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            if (!errorPending) {
                showWebView()
            }
            errorPending = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // INVISIBLE hides the loading container but keeps its layout space.
            binding.loadingContainer.visibility = View.INVISIBLE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.loadingContainer.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            if (request != null && request.isForMainFrame) {
                errorPending = true
                // With no connection, the offline screen is shown and an observer registered with
                // this activity waits for a connected status, reloads once and removes itself.
                // With a connection, the failure is shown as an error, logged and reported as
                // non-fatal.
                if (!connectivityMonitor.isConnected) {
                    showOfflineView()
                    // Reload once the connection is back, then stop listening
                    connectivityMonitor.observeConnectivity(this@InternalBrowserActivity, object : Observer<ConnectivityStatus> {
                        override fun onChanged(connectivityStatus: ConnectivityStatus?) {
                            if (connectivityStatus?.isConnected == true) {
                                reloadPage()
                                connectivityMonitor.removeConnectivityObserver(this)
                            }
                        }
                    })

                } else {
                    showErrorView()
                    logNavigationError(request.url.toString(), error?.description.toString())
                    CrashReporter.recordNonFatal(
                        RuntimeException("Internal Browser Error ${error?.errorCode}: ${error?.description}")
                    )
                }
            }
        }
    }

    private inner class FileChooserWebChromeClient(progressBar: ProgressBar) :
        ProgressWebChromeClient(progressBar) {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // Returning true tells the WebView that the app has taken the callback and will answer
            // it in onActivityResult.
            fileChooserCallback = filePathCallback

            val intent = fileChooserParams.createIntent()
            startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE)
            return true
        }
    }

    companion object InternalBrowserCompanion {
        /**
         * resolveUrl and onCreate read these keys, and OktaActivationActivity's builder repeats
         * the same literal strings because these constants are private.
         */
        private const val EXTRA_TITLE = "com.fenrevio.core.EXTRA_TITLE"
        private const val EXTRA_URL = "com.fenrevio.core.EXTRA_URL"
        private const val FILE_CHOOSER_REQUEST_CODE = 1
    }

    /**
     * The self-typed generic lets withTitle and withUrl return the concrete builder for chaining.
     * build creates the intent with createBaseIntent and then fills it with putExtras, so
     * subclasses can change the target activity or add extras.
     */
    abstract class BaseIntentBuilder<T : BaseIntentBuilder<T>> {
        private var url: String? = null
        private var title: String? = null

        protected open fun putExtras(intent: Intent): Intent {
            intent.apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
            return intent
        }

        open fun build(context: Context): Intent {
            val intent = createBaseIntent(context)
            putExtras(intent)
            return intent
        }

        protected open fun createBaseIntent(context: Context): Intent {
            return Intent(context, InternalBrowserActivity::class.java)
        }

        /**
         * The unchecked cast holds as long as each subclass passes itself as T, as
         * InternalBrowserIntentBuilder does.
         */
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

    class InternalBrowserIntentBuilder :
        BaseIntentBuilder<InternalBrowserIntentBuilder>()
}
