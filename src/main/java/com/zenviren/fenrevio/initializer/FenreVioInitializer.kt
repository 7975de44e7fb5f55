/*
 * Calls HomepageSessionLoader.initialize() during androidx.startup, with no declared dependencies.
 */
package com.zenviren.fenrevio.initializer

import android.content.Context
import androidx.startup.Initializer
import session.HomepageSessionLoader

/**
 * Initializer for [HomepageSessionLoader].
 */
class FenreVioInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initFenreVio(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initFenreVio(context: Context) {
        // The context parameter is not passed to the loader.
        HomepageSessionLoader.initialize()
    }
}
