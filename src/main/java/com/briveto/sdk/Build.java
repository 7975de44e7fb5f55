/*
 * Holds compile-time constants for this build; BUILD_STRING joins VERSION and REVISION, with the
 * revision in parentheses followed by an r.
 */
package com.briveto.sdk;

final class Build {
    public static final boolean DEBUG = false;
    public static final String VARIANT = "release";
    public static final String REVISION = "22137";
    public static final String VERSION = "2.5.4";
    public static final String TIMESTAMP = "2015-09-24T10:16:23-04:00";
    public static final String BUILD_STRING = VERSION + " (" + REVISION + "r)";
}
