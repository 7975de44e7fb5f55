/*
 * Shows a printable offer whose URL, title and id arrive as intent extras. The URL is bound to the
 * layout and the title becomes the activity title. Once attached to the window, the screen draws
 * edge to edge and pushes the toolbar below the status bar, with an insets callback keeping that
 * margin current. Tapping the photo toggles fullscreen, and each resume and back press is reported
 * to the view model.
 */
package com.zenviren.fenrevio.offerdetails.ui

import activity.BaseActivity
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.databinding.PrintableOfferBinding
import views.setMargins
import app.offerdetails.inject
import javax.inject.Inject
import app.injection.viewmodels.OfferImageViewModel
import app.geo.clearLightStatusBar
import app.di.clients.ApptentiveTracker
import app.core2.ViewModelFactory

class PrintableOfferActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra keys read in onCreate.
         */
        const val OFFER_ID = "offer_id"
        const val PRINTABLE_URL = "PRINTABLE_URL"
        const val OFFER_TITLE = "OFFER_TITLE"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var apptentiveTracker: ApptentiveTracker

    private val viewModel by viewModels<OfferImageViewModel> { viewModelFactory }

    private lateinit var binding: PrintableOfferBinding

    private lateinit var offerId: String
    /**
     * Starts false, so the first photo tap hides the bars.
     */
    private var fullscreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so viewModelFactory is set before the viewModels
        // delegate first reads it.
        inject()
        super.onCreate(savedInstanceState)

        binding = PrintableOfferBinding.inflate(layoutInflater)
        setContentView(binding.coordinator)
        binding.lifecycleOwner = this
        // The layout's title variable gets the printable URL, while the offer title goes to the
        // activity title.
        binding.title = intent.getStringExtra(PRINTABLE_URL)
        title = intent.getStringExtra(OFFER_TITLE)

        // A missing extra becomes an empty string rather than leaving the lateinit field unset.
        offerId = intent.getStringExtra(OFFER_ID).orEmpty()

        clearLightStatusBar()

        setSupportActionBar(binding.toolbar)
        // Safe to force here because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.photoView.setOnClickListener { toggleFullscreen() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs here because getRootWindowInsets returns null before attachment, and the run block
        // would then skip the margin.
        applyInsetsMargins()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not just the first, so returning to the screen reports again.
        viewModel.onOfferImageClick(offerId)
    }

    override fun onBackPressed() {
        viewModel.onBackClick()
        apptentiveTracker.engage("tap_back", activity = this)
        // Callers are notified before super finishes the activity; toolbar navigation also routes
        // through here.
        super.onBackPressed()
    }

    private fun applyInsetsMargins() {
        // Content now draws under the system bars, so the status bar height is added to the
        // toolbar margin by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        ViewCompat.getRootWindowInsets(window.decorView)?.run {
            // The listener is built before setMargins below, so it captures the base top margin.
            ViewCompat.setWindowInsetsAnimationCallback(binding.toolbar, MarginInsetsListener())

            val toolbarLayoutParams = binding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams
            // Example: base top margin 8 plus status bar inset 24 gives 32.
            binding.toolbar.setMargins(
                left = toolbarLayoutParams?.leftMargin ?: 0,
                top = (toolbarLayoutParams?.topMargin ?: 0) +
                    getInsets(WindowInsetsCompat.Type.statusBars()).top,
                right = toolbarLayoutParams?.rightMargin ?: 0,
                bottom = toolbarLayoutParams?.bottomMargin ?: 0
            )
        }
    }

    private fun showToolbar() {
        // Cancels any running fade so it can't end at zero after alpha is reset.
        binding.toolbar.animate().cancel()
        binding.toolbar.alpha = 1f
    }

    private fun hideToolbar() {
        binding.toolbar.animate()
            .alpha(0f)
            .setDuration(250L)
            .start()
    }

    private fun toggleFullscreen() {
        fullscreen = !fullscreen
        with(WindowInsetsControllerCompat(window, window.decorView)) {
            if (fullscreen) {
                hide(WindowInsetsCompat.Type.systemBars())
                hideToolbar()
            } else {
                show(WindowInsetsCompat.Type.systemBars())
                showToolbar()
            }
        }
    }

    // Keeps the toolbar below the system bars while inset animations run
    private inner class MarginInsetsListener :
        WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
        /**
         * Read once at construction, before the status inset is added, so this is the base margin.
         */
        private val topMargin = (binding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        /**
         * Returns the insets unchanged; DISPATCH_MODE_STOP keeps child views from getting these
         * callbacks.
         */
        override fun onProgress(insets: WindowInsetsCompat, animations: MutableList<WindowInsetsAnimationCompat>) = insets.also {
            // Recomputed each frame, so as bars hide and the inset shrinks from 24 to 0, the
            // margin slides from 32 to 8.
            val statusInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val layoutParams = binding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams
            binding.toolbar.setMargins(
                left = layoutParams?.leftMargin ?: 0,
                top = topMargin + statusInset,
                right = layoutParams?.rightMargin ?: 0,
                bottom = layoutParams?.bottomMargin ?: 0
            )
        }
    }
}
