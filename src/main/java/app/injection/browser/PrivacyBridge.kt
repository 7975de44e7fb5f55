/*
 * Exposes privacyOptOut to WebView JavaScript. It stores a non-null US privacy string in
 * preferences and ignores null.
 */
package app.injection.browser

import android.webkit.JavascriptInterface
import com.fenrevio.core.preferences.DefaultPrefs

open class PrivacyBridge(private val defaultPrefs: DefaultPrefs) {

    @JavascriptInterface
    fun privacyOptOut(usPrivacy: String?) {
        usPrivacy?.also { defaultPrefs.iabusPrivacyString.set(it) }
    }

}
