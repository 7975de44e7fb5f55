/*
 * Registers the Apptentive SDK when androidx.startup runs this initializer; it declares no
 * dependencies.
 */
package com.zenviren.fenrevio.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.apptentive.android.sdk.Apptentive

/**
 * Initializer for [Apptentive].
 */
class ApptentiveInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initApptentive(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initApptentive(context: Context) {
        // as? yields null when the application context is not an Application.
        Apptentive.register(
            context.applicationContext as? Application,
            "YOUR_APPTENTIVE_KEY",
            "YOUR_APPTENTIVE_SIGNATURE"
        )
    }
}
