package com.zenviren.fenrevio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (start.sh): starts the app from its launcher, with the deep link in
 * the start.uri property if one is given, follows the activities it opens, then prints the texts on
 * the screen and writes the window to target/start.png. Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun start() {
        Phone.startProviders()
        val uri = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let(Uri::parse)
        var (activity, next) = Phone.start(Phone.launchIntent(uri))
        while (next != null) {
            val (started, after) = Phone.start(next)
            activity = started
            next = after
        }
        println("Screen: ${activity.javaClass.simpleName}")
        Phone.texts(activity).forEach { println("  $it") }
        val png = File("target/start.png")
        writePng(activity, png)
        println("Window: ${png.absolutePath}")
    }

    private fun writePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
