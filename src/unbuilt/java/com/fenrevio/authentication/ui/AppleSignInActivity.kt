/*
 * Runs an Apple sign-in page inside a WebView and hands the outcome back to the caller through
 * setResult. onCreate injects the use case and connectivity monitor, inflates the layout,
 * configures the WebView and loads the start URL the use case supplies. The inner WebViewClient
 * switches between the web, offline and error views, and it can swap navigations for replacement
 * URLs. It ends the activity once a return URL arrives. When a main-frame load fails with no
 * connection, a one-shot observer reloads the start URL as soon as connectivity comes back.
 */
package com.fenrevio.authentication.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer

import common.BaseActivity

import connectivity.ConnectivityMonitor
import connectivity.ConnectivityStatus

import core.CoreInjector

import databinding.ActivityAppleSignInBinding

import di.AuthenticationComponent
import di.DaggerAuthenticationComponent

import dialog.LoadingDialog

import extensions.hide
import extensions.show

import res.R

import support.ActivityConfigurator
import support.CrashReporter

import usecase.AppleSignInUseCase

import web.AuthUrls

class AppleSignInActivity : BaseActivity() {

    private lateinit var progressDialog: LoadingDialog
    /**
     * Filled by component.inject in onCreate. This field and connectivityMonitor are not private
     * because member injection has to be able to write them, and they must not be read before
     * onCreate runs.
     */
    lateinit var appleSignInUseCase: AppleSignInUseCase
    lateinit var connectivityMonitor: ConnectivityMonitor
    private lateinit var binding: ActivityAppleSignInBinding

    /**
     * Built lazily on first access, which happens in onCreate, from the core component tied to the
     * application context.
     */
    val component: AuthenticationComponent by lazy {
        DaggerAuthenticationComponent.builder()
            .coreComponent(CoreInjector.coreComponent(applicationContext))
            .build()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        with(binding.webview) {
            webViewClient = AppleSignInWebViewClient()
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            with(settings) {
                javaScriptEnabled = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }

            // Remove all cookies before the sign-in page is loaded.
            CookieManager.getInstance().removeAllCookies(null)
        }
    }

    /**
     * Called for the first load, after reconnecting and when retry is pressed, so each of these
     * starts over from the same sign-in URL.
     */
    private fun loadStartUrl() {
        binding.webview.loadUrl(appleSignInUseCase.getSignInUrl())
    }

    /**
     * A null status is ignored. On the first connected status it reloads and removes itself, so
     * one offline episode triggers exactly one reload.
     */
    private inner class ReconnectObserver(private val activity: AppleSignInActivity) : Observer<ConnectivityStatus> {
        override fun onChanged(connectionStatus: ConnectivityStatus?) {
            connectionStatus?.let {
                if (connectionStatus.isConnected()) {
                    activity.loadStartUrl()
                    activity.connectivityMonitor.removeObserver(this)
                }
            }
        }
    }

    /**
     * This method and the two show methods below keep exactly one of the web, offline and error
     * views visible.
     */
    private fun showErrorView() {
        binding.webview.hide()
        binding.offlineView.root.hide()
        binding.errorView.root.show()
    }

    private fun showOfflineView() {
        binding.webview.hide()
        binding.offlineView.root.show()
        binding.errorView.root.hide()
    }

    private fun showWebView() {
        binding.webview.show()
        binding.offlineView.root.hide()
        binding.errorView.root.hide()
    }

    private inner class AppleSignInWebViewClient : WebViewClient() {
        /**
         * Set by any load error and cleared by the next onPageCommitVisible. This keeps a failed
         * page from revealing the WebView over the error or offline view.
         */
        private var errorReceived = false

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            progressDialog.dismiss()

            binding.progressBar.hide()
            errorReceived = true

            // Errors from subresources only hide the progress indicators and set the flag. Only a
            // main-frame failure swaps in the offline or error view.
            request?.let { webRequest ->
                if (webRequest.isForMainFrame) {
                    with(this@AppleSignInActivity) {
                        if (!connectivityMonitor.isConnected()) {
                            showOfflineView()
                            // Observed with the activity as lifecycle owner, so the observer also
                            // goes away when the activity is destroyed.
                            connectivityMonitor.observe(this, ReconnectObserver(this))
                        } else {
                            showErrorView()
                            binding.errorView.errorMessage.setText(R.string.apple_sign_in_error)
                            binding.errorView.retryButton.setOnClickListener { this@AppleSignInWebViewClient.onRetryClick(this) }

                            // When error is null, the template prints "null" for both parts,
                            // giving "Apple Sign In Error null: null".
                            val errorMessage =
                                "Apple Sign In Error ${error?.errorCode}: ${error?.description}"
                            CrashReporter.logException(
                                RuntimeException(
                                    errorMessage
                                )
                            )
                        }
                    }
                }
            }
        }

        private fun onRetryClick(activity: AppleSignInActivity) {
            activity.loadStartUrl()
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            if (!errorReceived) {
                showWebView()
            }
            errorReceived = false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Redirect URLs get the blocking dialog instead of the inline bar. That dialog stays
            // up until this method finishes the activity or an error dismisses it.
            if (!AuthUrls.isRedirectUrl(url)) {
                binding.progressBar.show()
            } else {
                progressDialog.show()
            }

            // If we are viewing the redirect URL, close the activity.
            if (AuthUrls.isReturnUrl(url) &&
                Uri.parse(url).path != Uri.parse("https://auth.example/accounts/api/auth/callback/apple").path
            ) {
                // A successful result maps to RESULT_OK. A failure with no error maps to
                // RESULT_CANCELED with no data. A failure with an error maps to RESULT_CANCELED
                // with that error under the "error" extra. The dialog is dismissed and the
                // activity finished even when url is null.
                url?.let {
                    val result = appleSignInUseCase.handleCallback(it)
                    when {
                        result.isSuccess() -> setResult(Activity.RESULT_OK)
                        !result.isSuccess() && result.error() == null -> setResult(Activity.RESULT_CANCELED)
                        else -> setResult(Activity.RESULT_CANCELED, Intent().putExtra("error", result.error()))
                    }
                }
                progressDialog.dismiss()
                this@AppleSignInActivity.finish()
            }
        }

        /**
         * For redirect URLs the bar was never shown, so it is left alone here.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!AuthUrls.isRedirectUrl(url)) {
                binding.progressBar.hide()
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning true cancels the WebView's own load and loads the replacement URL instead.
            // A null request, a null URL or no override from the use case all return false.
            return request?.url?.let {
                appleSignInUseCase.getOverrideUrl(it.toString())?.let { url ->
                    binding.webview.loadUrl(url)
                    true // WebView url loading has been overridden.
                } ?: false // Let the WebView load the url.
            } ?: false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class and the rest of onCreate run.
        component.inject(this)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter, R.anim.exit)
        binding = ActivityAppleSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityConfigurator.configure(this)

        // Created before the WebView is set up because the client's callbacks dismiss and show
        // this dialog.
        progressDialog = LoadingDialog(this)

        configureWebView()
        // Loaded after configureWebView so the client is attached and cookies are cleared before
        // the first request.
        loadStartUrl()
    }

}
