/*
 * Exposes a login method to page JavaScript that hands off to the login delegate, on top of the
 * privacy bridge behaviour.
 */
package browser2

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import app.injection.browser.LoginDelegate
import app.injection.browser.PrivacyBridge
import com.fenrevio.core.preferences.DefaultPrefs

class JavascriptLoginBridge(
    private val activity: AppCompatActivity,
    private val loginDelegate: LoginDelegate,
    defaultPrefs: DefaultPrefs
) : PrivacyBridge(defaultPrefs) {

    @JavascriptInterface
    fun login() {
        // Ignored once the activity is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            loginDelegate.requestLogin()
        }
    }
}
