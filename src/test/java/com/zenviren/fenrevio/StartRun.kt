package com.zenviren.fenrevio

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import location.ShadowLocationServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (start.sh): starts the app from its launcher, with the deep link in
 * the start.uri property if one is given, follows the activities it opens, taps the views showing
 * the texts in the start.taps property ('|' between them) in turn as a user would, then prints the
 * texts on the screen and writes the window to target/start.png. "Allow" and "Don't allow" answer the
 * system's permission dialog while one is open. The phone's Play services location is the tests'
 * stand-in (ShadowLocationServices). Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class StartRun {

    @Test
    fun start() {
        Phone.startProviders()
        val uri = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let(Uri::parse)
        var (activity, next) = Phone.start(Phone.launchIntent(uri))
        val taps = System.getProperty("start.taps").orEmpty().split('|').filter { it.isNotBlank() }
        for (i in 0..taps.size) {
            while (next != null) {
                val (started, after) = Phone.start(next)
                activity = started
                next = after
            }
            settle(activity)
            if (i == taps.size) break
            Phone.tap(activity, taps[i])
            // the system's permission dialog stays over the screen until a tap answers it
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.takeUnless { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        }
        println("Screen: ${activity.javaClass.simpleName}")
        Phone.texts(activity).forEach { println("  $it") }
        val png = File("target/start.png")
        writePng(activity, png)
        println("Window: ${png.absolutePath}")
    }

    /** Lets the screen load (its requests answer off the main thread) until its texts stay the same. */
    private fun settle(activity: Activity) {
        var texts = Phone.texts(activity)
        for (i in 1..30) {
            Thread.sleep(200)
            Phone.idle()
            val now = Phone.texts(activity)
            if (now == texts && i > 5) return
            texts = now
        }
    }

    private fun writePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
