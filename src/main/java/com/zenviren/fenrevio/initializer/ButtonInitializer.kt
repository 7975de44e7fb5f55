/*
 * Configures the Button SDK with an app ID when androidx.startup runs this initializer; because it
 * declares no dependencies, startup does not order it after any other initializer.
 */
package com.zenviren.fenrevio.initializer

import android.content.Context
import androidx.startup.Initializer
import com.usebutton.sdk.Button

class ButtonInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initButton(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initButton(context: Context) {
        Button.configure(context, "YOUR_BUTTON_APP_ID")
    }
}
