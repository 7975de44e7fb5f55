/*
 * Sealed base for main-thread dispatchers, extending e2_2 and implementing t0_2.
 */
package app.mainthread

import jj.e2_2
import jj.t0_2

sealed class MainThreadDispatcher : e2_2(), t0_2
