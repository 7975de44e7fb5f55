/*
 * Supplies the CustomTabsConnection implementation, building a new one per call.
 */
package browser

import app.browser.customtabs.CustomTabsConnection

class CustomTabsLauncherFactory {
    fun createLauncher(): CustomTabsLauncher {
        return CustomTabsConnection()
    }
}
