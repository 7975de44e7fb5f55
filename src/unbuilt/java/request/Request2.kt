package request

import app.CoreComponent
import app.core2.ResultCallback2

/**
 * Built through Builder; withParams returns the builder so calls chain before build.
 */
interface Request2 : ResultCallback2 {

    interface Builder {
        fun withParams(coreComponent: CoreComponent): Builder

        fun build(): Request2
    }
}
