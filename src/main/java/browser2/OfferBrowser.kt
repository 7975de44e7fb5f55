/*
 * Builds the browser component from the app's core component and passes this activity to its
 * onResult.
 */
package browser2

import app.CoreComponentLocator
import com.fenrevio.core.offer.browser.InternalOfferBrowserActivity

fun InternalOfferBrowserActivity.open() {
    val component = BrowserComponentImpl.builder()
        .withOptions(CoreComponentLocator.getCoreComponent(applicationContext))
        .build()
    component.onResult(this)
}
