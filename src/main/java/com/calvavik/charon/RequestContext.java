package com.calvavik.charon;

/**
 * Stores context information about the HTTP request that triggered the SDK.
 *
 * You can use this class to first store the details of the request coming into your service before invoking the SDK
 * and then access those details from within your SDK services. That way your clients will be able forward the request
 * details.
 *
 * Values are stored in ThreadLocal and are static, so you can get/set the detail values from anywhere in the code
 * during the processing of the incoming request.
 *
 */
public class RequestContext {

    /**
     * Each thread sees only its own values, so work moved to another thread forwards nothing.
     * Unset values read as null and are skipped.
     */
    private static final ThreadLocal<String> X_FORWARDED_FOR = new ThreadLocal<>();
    private static final ThreadLocal<String> USER_AGENT = new ThreadLocal<>();
    private static final ThreadLocal<String> AKAMAI_BOT = new ThreadLocal<>();

    public static String getAkamaiBot() {
        return AKAMAI_BOT.get();
    }

    public static String getUserAgent() {
        return USER_AGENT.get();
    }

    public static String getXForwardedFor() {
        return X_FORWARDED_FOR.get();
    }

    /**
     * Call this when the incoming request ends, or pooled threads carry these values into the next
     * request they serve.
     */
    public static void remove() {
        X_FORWARDED_FOR.remove();
        USER_AGENT.remove();
        AKAMAI_BOT.remove();
    }

    public static void setAkamaiBot(String akamaiBot) {
        AKAMAI_BOT.set(akamaiBot);
    }

    public static void setUserAgent(String userAgent) {
        USER_AGENT.set(userAgent);
    }

    public static void setXForwardedFor(String xIpAddress) {
        X_FORWARDED_FOR.set(xIpAddress);
    }

}
