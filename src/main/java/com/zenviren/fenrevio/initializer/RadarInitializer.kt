/*
 * Initializes the Radar SDK at startup with a publishable key and a new RadarReceiver instance.
 */
package com.zenviren.fenrevio.initializer

import android.content.Context
import androidx.startup.Initializer
import io.radar.sdk.Radar
import radar.RadarReceiver

class RadarInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initRadar(context)
    }

    /**
     * Declares no dependencies, so startup does not order it after any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initRadar(context: Context) {
        Radar.initialize(context, "YOUR_RADAR_PUBLISHABLE_KEY", RadarReceiver())
    }
}
