package com.calvavik.charon;

/**
 * Utility class for building http user agent values.
 */
public class UserAgents {
    /**
     * Build a user agent value: the optional client prefix, the SDK user agent and the optional library user agent,
     * separated by spaces.
     *
     * @return  the user agent value
     */
    public static String createClientUserAgent(String clientUserAgent, String libraryUserAgent) {
        // Prefix "app/2" and library agent "lib/1" give "app/2 charon-sdk-java/1.23.1 lib/1"; null
        // parts are left out along with their space.
        StringBuilder builder = new StringBuilder();

        if (clientUserAgent != null) {
            builder.append(clientUserAgent).append(" ");
        }
        builder.append(getSdkUserAgent());
        if (libraryUserAgent != null) {
            builder.append(" ").append(libraryUserAgent);
        }

        return builder.toString();
    }

    public static String getSdkUserAgent() {
        return "charon-sdk-java/" + SdkInfo.getSdkVersion();
    }

}
