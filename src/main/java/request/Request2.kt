/*
 * Request contract that receives results for an InternalBrowserActivity; its Builder takes a
 * CoreComponent through withParams and then builds the request.
 */
package request

import app.CoreComponent
import app.core2.ResultCallback2
import com.fenrevio.core.browser.InternalBrowserActivity

interface Request2 : ResultCallback2<InternalBrowserActivity> {

    interface Builder {
        fun withParams(coreComponent: CoreComponent): Builder

        fun build(): Request2
    }
}
