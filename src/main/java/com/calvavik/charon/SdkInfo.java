/*
 * Holds the SDK version, which UserAgents appends after "charon-sdk-java/" to build the SDK user
 * agent.
 */
package com.calvavik.charon;

/**
 * Information about the SDK like version.
 *
 */
public class SdkInfo {

    public static final String VERSION = "1.23.1";

    @Deprecated
    public static String getUserAgent() {
        return UserAgents.getSdkUserAgent();
    }

    public static  String getSdkVersion() {
        return VERSION;
    }
}
