package com.zenviren.fenrevio.util

import app.geo.Logger.LogLevel

/** The older versions' logger (also called as `AppLog` and from other packages); it writes through the app's log. */
object Logger {
    @JvmStatic @JvmOverloads
    fun debug(tag: String, msg: String?, throwable: Throwable? = null) = LogLevel.d.log(tag, msg, throwable)

    @JvmStatic @JvmOverloads
    fun info(tag: String, msg: String?, throwable: Throwable? = null) = LogLevel.i.log(tag, msg, throwable)

    @JvmStatic @JvmOverloads
    fun warn(tag: String, msg: String?, throwable: Throwable? = null) = LogLevel.w.log(tag, msg, throwable)

    @JvmStatic @JvmOverloads
    fun error(tag: String, msg: String?, throwable: Throwable? = null) = LogLevel.e.log(tag, msg, throwable)
}
