/*
 * Contract for opening and closing a Custom Tab from a context, with an optional callback for
 * page-load progress and session connection.
 */
package browser

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Interface for launching and managing Custom Tabs
 */
interface CustomTabsLauncher {
    fun open(context: Context, callback: CustomTabsCallback?)
    fun close(context: Context)

    interface CustomTabsCallback {
        fun onPageStarted(url: String)
        fun onPageFinished(url: String)
        fun onSessionConnected(session: CustomTabsClient)
    }
}
