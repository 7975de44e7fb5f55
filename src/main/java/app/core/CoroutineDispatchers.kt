package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that coroutines run on, handed in so that one place picks them. */
open class CoroutineDispatchers {
    open val main: CoroutineDispatcher get() = Dispatchers.Main
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    open val computation: CoroutineDispatcher get() = Dispatchers.Default
}
