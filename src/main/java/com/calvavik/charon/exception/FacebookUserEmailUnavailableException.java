package com.calvavik.charon.exception;

/**
 * Thrown when the facebook auth user is using must have a verified primary email address prior to being used.
 */
public class FacebookUserEmailUnavailableException extends CharonApiException {
    /**
     * A separate type from SocialUserEmailUnavailableException, so neither catch covers the other.
     */
    public FacebookUserEmailUnavailableException(int code, String message, String type) {
        super(code, message, type);
    }
}
