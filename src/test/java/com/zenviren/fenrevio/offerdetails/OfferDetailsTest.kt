/*
 * Opens offer details in HomeActivity through gotoOffer with a StubBackend, then checks what each
 * kind of offer shows and what its call to action starts. The cases are a copied code, an
 * interstitial that copies and then opens the store link, a printable screen, a map link, login
 * for a signed-out shopper, and the in-app browser with its error view and mail links. A fresh
 * backend is started and passed to Phone.startProcess before every test and closed after it, so no
 * test sees another's backend. openOffer waits until either the details or the error view is
 * visible, and tapFirstCta polls for the next started activity. The browser tests call the
 * WebViewClient's callbacks directly instead of loading pages.
 */
package com.zenviren.fenrevio.offerdetails

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.injection.browser.PrivacyBridge
import com.fenrevio.core.browser.InternalBrowserActivity
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialogs.BaseDialog
import app.ui.dialogs.TooltipDialog
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.OfferNavigation
import com.fenrevio.eltetra.model.OfferRedemptionNavigation
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.offerdetails.ui.PrintableOfferActivity
import com.fenrevio.authentication.ui.OnboardingActivity
import onboarding.OnboardingScreen
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubBackend

/** Offers opened from the home screen as the home feed routes them (HomeActivity.gotoOffer). */
@RunWith(RobolectricTestRunner::class)
class OfferDetailsTest {
    /**
     * Set in startProcess before each test and closed in stopBackend after it, so each test gets
     * its own instance.
     */
    private lateinit var backend: StubBackend

    @Before
    fun startProcess() {
        backend = StubBackend()
        Phone.startProcess(backend)
    }

    @After
    fun stopBackend() = backend.close()

    /** Opens the offer's details from the home screen and waits until they are shown (or fail). */
    private fun openOffer(offerId: String): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        // Keeps only the activity from the pair that Phone.start returns.
        val (home, _) = Phone.start(Intent(app, HomeActivity::class.java))
        // Smart-casts home for the rest of the method, and throws ClassCastException if another
        // activity was started.
        home as HomeActivity
        home.gotoOffer(offer(offerId))
        // Up to 200 rounds of 50 ms, about 10 s, and each round idles before it checks.
        repeat(200) {
            Phone.idle()
            val details = home.findViewById<View>(R.id.details_section)
            val error = home.findViewById<View>(R.id.error_view)
            // Either view being visible ends the wait, so tests that expect the error view use
            // this helper too; the null-safe checks cover views that are not yet inflated.
            if (details?.visibility == View.VISIBLE || error?.visibility == View.VISIBLE) return home
            Thread.sleep(50)
        }
        // On timeout the message lists the visible texts.
        throw AssertionError("the offer's details did not load: " + Phone.texts(home))
    }

    /**
     * Builds an OfferNavigation with only the id set and a MerchantPreview keyed by the same id;
     * every other field is null, false or empty.
     */
    private fun offer(offerId: String) = object : OfferNavigation {
        override val anchorText: String? = null
        override val id = offerId
        override val displayTitle: String? = null
        override val overrideDisplayLink: String? = null
        override val redemptions = emptyList<OfferRedemptionNavigation>()
        override val buttonNetwork: String? = null
        override val removesOutclicks = false
        override val merchantPreview = MerchantPreview(offerId, "", null, "")
    }

    /**
     * getChildAt(0) is the first row that is laid out, which is the first redemption only while
     * the list is scrolled to its top.
     */
    private fun firstCta(home: HomeActivity): View =
        home.findViewById<RecyclerView>(R.id.cta_list).getChildAt(0)

    @Test
    fun aCodeOfferShowsItsCodeAndCopiesIt() {
        // Best Buy keeps its shoppers in the app: its code is shown on the details screen.
        val home = openOffer("0a1b2c3d-0011-4000-8000-000000000011")
        assertTrue(Phone.texts(home).toString(), Phone.texts(home).contains("10% off tablets"))
        // The code is shown revealed in the first row rather than behind a button.
        val code = firstCta(home).findViewById<TextView>(R.id.cta_btn_revealed)
        assertEquals("TAB10", code.text.toString())
        assertTrue(code.isShown)
        // Clicking the revealed code copies it, and the first clip item must hold exactly the
        // code.
        code.performClick()
        Phone.idle()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("TAB10", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Taps the first redemption's call to action and returns the activity that it starts. */
    private fun tapFirstCta(home: HomeActivity): Intent {
        // Clicks, then polls up to 100 times at 50 ms for nextStartedActivity, which removes the
        // intent it returns, so a later call will not see it again.
        firstCta(home).findViewById<View>(R.id.cta_btn).performClick()
        repeat(100) {
            Phone.idle()
            shadowOf(home).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        // Nothing was started within about 5 s.
        throw AssertionError("nothing was started")
    }

    @Test
    fun aCodeGoesThroughTheInterstitialWhichCopiesItAndTakesTheShopperToTheStore() {
        val home = openOffer("0a1b2c3d-0001-4000-8000-000000000001")
        // Here the tap opens the interstitial instead of starting an activity, so tapFirstCta is
        // not used.
        firstCta(home).findViewById<View>(R.id.cta_btn).performClick()
        Phone.idle()
        assertTrue(Phone.texts(home).toString(), Phone.texts(home).contains("Taking you to Target"))
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code is already on the clipboard while the interstitial shows, before the shopper
        // leaves.
        assertEquals("DECOR15", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // After the interstitial's pause, the shopper leaves for the store.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // idleMainLooper has moved the main looper's clock 3 s ahead so the delayed redirect runs;
        // this loop then polls for the store intent and returns from the test once its path
        // matches the offer's outclick path.
        repeat(100) {
            Phone.idle()
            shadowOf(home).nextStartedActivity?.let { store ->
                assertEquals("/target/outclick/0a1b2c3d-0001-4000-8000-000000000001", store.data!!.path)
                return
            }
            Thread.sleep(50)
        }
        throw AssertionError("the shopper was not sent to the store")
    }

    @Test
    fun cashBackHelpOpensTheTerms() {
        val home = openOffer("0a1b2c3d-0007-4000-8000-000000000007")
        // The help link is found by its string resource; the click must start the activity at
        // once, since nextStartedActivity is read without polling.
        Phone.viewWithText(home, home.getString(R.string.cash_back_help))!!.performClick()
        // The URL is read from the extra key com.fenrevio.core.EXTRA_URL, written here as a
        // literal string.
        assertEquals("https://www.coupons.example/static/terms?plain=true",
            shadowOf(home).nextStartedActivity.getStringExtra("com.fenrevio.core.EXTRA_URL"))
    }

    @Test
    fun aTouchOutsideTheTooltipTellsWhetherItHitTheViewThatItPointsAt() {
        // Records the listener calls in order, so the final list shows which branch each touch
        // took.
        val calls = mutableListOf<String>()
        val listener = object : BaseDialog.DialogListener {
            override fun onTargetViewRectClick() { calls += "target" }
            override fun onOutsideTouch() { calls += "outside" }
        }
        // An anonymous TooltipDialog with no content view and a setPosition that does nothing, so
        // only its touch handling is exercised.
        val tooltip = object : TooltipDialog(RuntimeEnvironment.getApplication(), listener) {
            override fun createContentView(savedInstanceState: Bundle?): View? = null
            override fun setPosition(xPosition: Int, yPosition: Int) = Unit
        }
        // The target rect spans 10 to 50 on both axes: a touch at (20, 20) falls inside it and
        // reports the target, while one at (200, 200) falls outside and reports an outside touch.
        tooltip.extras = bundleOf("DLG_TOOLTIP_TARGET_VIEW_RECT" to Rect(10, 10, 50, 50))
        // The ACTION_OUTSIDE events are handed straight to onTouchEvent without the dialog being
        // shown.
        tooltip.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 20f, 20f, 0))
        tooltip.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 200f, 200f, 0))
        assertEquals(listOf("target", "outside"), calls)
    }

    @Test
    fun aPrintableOfferOpensItsPrintableScreen() {
        val home = openOffer("0a1b2c3d-0003-4000-8000-000000000003")
        // The printable offer's first call to action starts PrintableOfferActivity.
        val printable = tapFirstCta(home)
        assertEquals(PrintableOfferActivity::class.java.name, printable.component!!.className)
        // The printable image's URL travels in the PRINTABLE_URL extra.
        assertEquals("https://img.example/coupons/target-10.png", printable.getStringExtra(PrintableOfferActivity.PRINTABLE_URL))
        // Starting the returned intent checks that the printable screen builds from it, with the
        // offer's title and a shown root view.
        val (screen, _) = Phone.start(printable)
        assertEquals("\$10 off a \$50 purchase in store", screen.title.toString())
        assertTrue(screen.findViewById<View>(R.id.appbar_layout).rootView.isShown)
    }

    @Test
    fun aSaleSendsTheShopperToTheStoreWithTheAppsTrackingParameters() {
        val home = openOffer("0a1b2c3d-0002-4000-8000-000000000002")
        // The store link is the offer's outclick URI, carrying a redemption query parameter of
        // online.
        val store = tapFirstCta(home).data!!
        assertEquals("go.example", store.host)
        assertEquals("/target/outclick/0a1b2c3d-0002-4000-8000-000000000002", store.path)
        assertEquals("online", store.getQueryParameter("redemption"))
    }

    @Test
    fun anInStoreSaleShowsTheStoreOnAMap() {
        val home = openOffer("0a1b2c3d-0009-4000-8000-000000000009")
        // An in-store sale starts a geo URI whose text includes the store's name.
        val map = tapFirstCta(home).data!!
        assertEquals("geo", map.scheme)
        assertTrue(map.toString().contains("Petco"))
    }

    @Test
    fun aSignedOutShopperIsAskedToLogInToActivateCashBack() {
        val home = openOffer("0a1b2c3d-0007-4000-8000-000000000007")
        // With no one signed in, the call to action opens OnboardingActivity with the LOGIN
        // destination.
        val login = tapFirstCta(home)
        assertEquals(OnboardingActivity::class.java.name, login.component!!.className)
        assertEquals(OnboardingScreen.LOGIN, login.getSerializableExtra("destination"))
    }

    @Test
    fun howCashBackWorksOpensInTheInAppBrowser() {
        val home = openOffer("0a1b2c3d-0001-4000-8000-000000000001")
        // Tapping the store image starts the in-app browser, and Phone.start then runs that intent
        // as an activity.
        home.findViewById<View>(R.id.store_image).performClick()
        val browser = shadowOf(home).nextStartedActivity
        assertEquals(InternalBrowserActivity::class.java.name, browser.component!!.className)
        val (page, _) = Phone.start(browser)
        // The web view is found by a depth-first walk of the content view.
        val webView = (page as InternalBrowserActivity).findViewById<ViewGroup>(android.R.id.content).let { findWebView(it) }
        // lastLoadedUrl is the URL that the activity asked the web view to load.
        assertEquals("https://cce.shopdeals.example/how-cash-back-works", shadowOf(webView).lastLoadedUrl)
        // The page's scripts reach the privacy settings through the app's bridge.
        assertTrue(shadowOf(webView).getJavascriptInterface("androidInterface") is PrivacyBridge)
        // The error and offline views wait for their events: a page that fails to load shows the error view in its place.
        val errorView = page.findViewById<View>(R.id.error_layout)
        // Before any error event, neither the error view nor the toolbar is shown.
        assertFalse(errorView.isShown || page.findViewById<View>(R.id.toolbar_layout).isShown)
        // Calls onReceivedError directly with a main-frame request and a host-lookup error, as the
        // web view would after a failed load.
        shadowOf(webView).webViewClient.onReceivedError(webView, request("https://cce.shopdeals.example/how-cash-back-works", gesture = false), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "unreachable"
        })
        // The error view takes the web view's place.
        assertTrue(errorView.isShown && !webView!!.isShown)
    }

    @Test
    fun aPageReloadedFromTheErrorViewShowsThoughOneOfItsImagesFails() {
        val home = openOffer("0a1b2c3d-0001-4000-8000-000000000001")
        home.findViewById<View>(R.id.store_image).performClick()
        val (page, _) = Phone.start(shadowOf(home).nextStartedActivity)
        val webView = findWebView(page.findViewById(android.R.id.content))!!
        val client = shadowOf(webView).webViewClient
        val unreachable = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "unreachable"
        }
        val url = "https://cce.shopdeals.example/how-cash-back-works"
        // The first load fails and commits, which leaves the error view showing.
        client.onReceivedError(webView, request(url, gesture = false), unreachable)
        client.onPageCommitVisible(webView, url)
        // Try again: the page loads, but an image on it fails before the page commits.
        val errorView = page.findViewById<View>(R.id.error_layout)
        // The error view's action button retries the load.
        errorView.findViewById<View>(R.id.actionButton).performClick()
        // A subresource failure, with mainFrame false, must not bring the error view back once the
        // page commits.
        client.onReceivedError(webView, request("https://cce.shopdeals.example/logo.png", gesture = false, mainFrame = false), unreachable)
        client.onPageCommitVisible(webView, url)
        // After the second commit the web view is shown and the error view is hidden.
        assertTrue(webView.isShown && !errorView.isShown)
    }

    @Test
    fun theInAppBrowsersErrorViewKeepsItsTitleAboveTheError() {
        val app = RuntimeEnvironment.getApplication()
        // Opened directly through the intent builder with no error event, so the error view's
        // texts are checked as the layout sets them.
        val (page, _) = Phone.start(InternalBrowserActivity.InternalBrowserIntentBuilder().withUrl("https://cce.shopdeals.example/how-cash-back-works").build(app))
        val errorView = page.findViewById<View>(R.id.error_layout)
        // The title and the subtitle are separate views, with the title holding the generic text.
        assertEquals("Something went wrong", errorView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(page.getString(R.string.internal_browser_error), errorView.findViewById<TextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun aMailLinkInTheInAppBrowserGoesToTheMailAppWithItsCc() {
        val home = openOffer("0a1b2c3d-0001-4000-8000-000000000001")
        home.findViewById<View>(R.id.store_image).performClick()
        val (page, _) = Phone.start(shadowOf(home).nextStartedActivity)
        val webView = findWebView(page.findViewById(android.R.id.content))!!
        val mailLink = request("mailto:help@shopdeals.example?cc=claims@shopdeals.example", gesture = true)
        // A phone with no mail app: the link is still handled, and the browser stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // checkActivities(true) makes startActivity throw when no activity resolves;
        // shouldOverrideUrlLoading must still return true and keep the browser open.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, mailLink))
        // With a mail app, it gets the cc as the list of addresses that it reads.
        val mailApp = ComponentName("com.example.mail", "com.example.mail.ComposeActivity")
        // Registers a mail app that handles ACTION_SEND with message/rfc822 in the default
        // category, so the link now resolves.
        shadowOf(page.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(page.packageManager).addIntentFilterForActivity(mailApp,
            IntentFilter(Intent.ACTION_SEND, "message/rfc822").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, mailLink))
        val mail = shadowOf(page).nextStartedActivity
        // The cc from the link's query arrives in EXTRA_CC as a String array holding one address.
        assertArrayEquals(arrayOf("claims@shopdeals.example"), mail.getStringArrayExtra(Intent.EXTRA_CC))
    }

    /** A GET of [url] (main frame unless [mainFrame] is false), as the web view hands it to its client. */
    private fun request(url: String, gesture: Boolean, mainFrame: Boolean = true) = object : WebResourceRequest {
        // The URL is parsed with Uri.parse; the other fields are fixed as GET, no redirect and no
        // headers.
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Depth-first search that returns the first WebView it finds, or null if there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findWebView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun anOfferOfAStoreOnAnUnknownButtonNetworkShowsItsDetails() {
        // Taco Town's Button network is a name that the app does not know.
        val home = openOffer("0a1b2c3d-0013-4000-8000-000000000013")
        // The details, not the error view, must show even though the offer's button network is a
        // name the app does not know.
        assertTrue(home.findViewById<View>(R.id.details_section).isShown)
        assertTrue(Phone.texts(home).toString(), Phone.texts(home).contains("Free chips with any order"))
    }

    @Test
    fun anUnknownOfferShowsTheErrorView() {
        val home = openOffer("0a1b2c3d-0099-4000-8000-000000000099")
        // The id is one that StubBackend does not hold, so openOffer returns on the error view
        // rather than timing out.
        assertTrue(home.findViewById<View>(R.id.error_view).isShown)
    }
}
