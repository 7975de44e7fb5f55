/*
 * Checks under Robolectric that GlideApp.with returns the app's FenreVioRequestManager, and that a
 * CircleCardImageView shows the right drawable in two cases. With no url it shows its default
 * drawable on the static image; when a load fails it shows its error drawable on the dynamic
 * image. Each test places a new card in its own activity and calls setImageWithDrawables. It then
 * alternates main-looper idling and real sleeps until the expected drawable arrives.
 */
package com.fenrevio.core.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ViewIds
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fenrevio.core.glide.FenreVioRequestManager
import com.zenviren.fenrevio.R
import images.GlideApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shared image loading: Glide hands out the app's request manager; a card shows its fallback or error art. */
@RunWith(RobolectricTestRunner::class)
class CircleCardImageViewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
    /**
     * Two separate ColorDrawable instances let assertSame tell which one ended up on a view; the
     * colours themselves are never checked.
     */
    private val defaultImage = ColorDrawable(Color.LTGRAY)
    private val errorImage = ColorDrawable(Color.RED)

    /** A card on a screen (a view posts its loads until it is attached to a window). */
    private fun card() = CircleCardImageView(context).also {
        // setup() takes the activity through create, start and resume, so the card sits in a live
        // window at 96 by 96 pixels before any load is asked for.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it, ViewGroup.LayoutParams(96, 96))
    }

    /**
     * Loads finish off the main thread and post back, so each round drains the looper and then
     * sleeps 20 ms. After 10 seconds it stops without throwing, and the assertions that follow
     * report the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun glideHandsOutTheAppRequestManager() {
        // Only the type of the returned manager is checked, not how it behaves.
        assertTrue(GlideApp.with(context) is FenreVioRequestManager)
    }

    @Test
    fun noUrlShowsTheStaticImageWithItsDefault() {
        val card = card()
        // A null url leaves only the default and error drawables in play, and no listener is
        // passed.
        card.setImageWithDrawables(null, null, defaultImage, errorImage, null)
        val static = card.findViewById<ImageView>(ViewIds.circleImageView)
        idleUntil { static.drawable != null }
        assertEquals(View.VISIBLE, static.visibility)
        // The dynamic image must be hidden while the static one shows, so just one of the pair is
        // visible.
        assertEquals(View.GONE, card.findViewById<ImageView>(ViewIds.circleImageViewDynamic).visibility)
        assertSame(defaultImage, static.drawable)
    }

    @Test
    fun failedLoadShowsTheErrorImage() {
        val card = card()
        var failed = false
        // Both callbacks return false, so the listener only records the failure and the request
        // still goes on to its target.
        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                failed = true
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = false
        }
        // nothing listens on port 1 of this machine
        card.setImageWithDrawables("http://127.0.0.1:1/logo.png", null, defaultImage, errorImage, listener)
        val dynamic = card.findViewById<ImageView>(ViewIds.circleImageViewDynamic)
        // Both conditions must hold. The flag proves the request failed, and the identity check
        // proves the error drawable, not the default, reached the dynamic view.
        idleUntil { failed && dynamic.drawable === errorImage }
        assertEquals(View.VISIBLE, dynamic.visibility)
        assertSame(errorImage, dynamic.drawable)
    }
}
