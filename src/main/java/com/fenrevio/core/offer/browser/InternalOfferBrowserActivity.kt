/*
 * Shows an offer page in the in-app browser and lets page script ask the user to log in.
 * OfferBuilder points the launch intent at this activity, adds the offer uuid and channel extras,
 * and refuses to build without a uuid. A login request from the page opens an auth dialog. Its
 * result comes back to onActivityResult, which either refreshes the session and page or backs out.
 * Each resume reports a page view and a tracker event for the offer.
 */
package com.fenrevio.core.offer.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import analytics.PageInfoProvider
import app.AppStrings
import app.analytics.event.PageViewEvent
import app.di.clients.ApptentiveTracker
import app.injection.browser.LoginDelegate
import browser2.JavascriptLoginBridge
import browser2.open
import com.fenrevio.core.browser.InternalBrowserActivity
import com.fenrevio.eltetra.model.RedemptionChannel
import javax.inject.Inject
import navigation.AuthDialogLauncher
import onboarding.OnboardingOptions

class InternalOfferBrowserActivity : InternalBrowserActivity() {

    @Inject lateinit var rmnAnalytics: PageInfoProvider

    private lateinit var offerUuid: String

    @Inject lateinit var apptentiveTracker: ApptentiveTracker

    class OfferBuilder : InternalBrowserActivity.BaseIntentBuilder<OfferBuilder>() {

        private var uuid: String? = null
        private var channel: String? = null

        fun withUuid(uuid: String): OfferBuilder {
            this.uuid = uuid
            return this
        }

        fun withChannel(channel: RedemptionChannel): OfferBuilder {
            this.channel = channel.toChannelString()
            return this
        }

        override fun createBaseIntent(context: Context): Intent {
            return Intent(context, InternalOfferBrowserActivity::class.java)
        }

        override fun putExtras(intent: Intent): Intent {
            return super.putExtras(intent)
                .putExtra(EXTRA_OFFER_UUID, uuid)
                .putExtra(EXTRA_OFFER_CHANNEL, channel)
        }

        override fun build(context: Context): Intent {
            // Throws IllegalArgumentException for a null, empty or whitespace-only uuid, so
            // onCreate can read the extra with !!.
            require(uuid != null && !uuid.isNullOrBlank())
            return super.build(context)
        }
    }

    private companion object {
        const val EXTRA_OFFER_UUID = "com.fenrevio.core.OFFER_UUID"
        const val EXTRA_OFFER_CHANNEL = "com.fenrevio.core.OFFER_CHANNEL"
        const val REQUEST_AUTHENTICATION = 300
    }

    override fun injectDependencies() {
        open()
    }

    override fun addJavascriptBridge(webView: WebView) {
        // Page script reaches the bridge under the name androidInterface; a login request does
        // nothing unless the application object implements AuthDialogLauncher.
        webView.addJavascriptInterface(
            JavascriptLoginBridge(this, object : LoginDelegate {
                override fun requestLogin() {
                    val appContext = applicationContext
                    if (appContext is AuthDialogLauncher) {
                        appContext.showAuthDialog(
                            this@InternalOfferBrowserActivity,
                            OnboardingOptions.jwtAndJwts,
                            AppStrings.authDialogTitle,
                            AppStrings.authDialogMessage,
                            REQUEST_AUTHENTICATION
                        )
                    }
                }
            }, defaultPrefs),
            "androidInterface"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success, cookies are synced before the reload so the page sees the new session. Any
        // other result steps the web view back one page, or closes the activity when there is no
        // history.
        if (requestCode == REQUEST_AUTHENTICATION) {
            if (resultCode == Activity.RESULT_OK) {
                syncCookies()
                binding.webView.reload()
            } else if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so onResume can build the page path; the !! throws if the
        // intent lacks the extra.
        offerUuid = intent.getStringExtra(EXTRA_OFFER_UUID)!!
        intent.getStringExtra(EXTRA_OFFER_CHANNEL)!!
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the auth dialog logs another page view, e.g.
        // path /offer/abc for uuid abc.
        rmnAnalytics.onEvent(PageViewEvent("/offer/$offerUuid", "offer"))
        apptentiveTracker.trackEvent("view_offer", activity = this)
    }
}
