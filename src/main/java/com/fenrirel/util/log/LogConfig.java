/*
 * Static logging configuration entry points that take a debug flag and, in one form, an Android
 * Context.
 */
package com.fenrirel.util.log;

import android.content.Context;

/**
 * Logging configuration
 *
 */
public class LogConfig {


    public static void setDebug(boolean enableDebugLogging) {

    }

    public static void config(boolean enableDebugLogging) {

    }

    public static void config(Context context, boolean debug) {

    }
}
