/*
 * Component receiving the offer browser activity through its result callback, built by a builder
 * that needs the core component.
 */
package browser2

import app.CoreComponent
import app.core2.ResultCallback2
import com.fenrevio.core.offer.browser.InternalOfferBrowserActivity

interface OfferBrowserComponent : ResultCallback2<InternalOfferBrowserActivity> {
    interface ComponentBuilder {
        fun withOptions(coreComponent: CoreComponent): ComponentBuilder
        fun build(): OfferBrowserComponent
    }
}
