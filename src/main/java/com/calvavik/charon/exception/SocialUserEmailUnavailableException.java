package com.calvavik.charon.exception;

/**
 * Thrown when the social auth user is using must have a verified primary email address prior to being used.
 */
public class SocialUserEmailUnavailableException extends CharonApiException {

    /**
     * Separate from FacebookUserEmailUnavailableException, so one catch block does not cover both.
     */
    public SocialUserEmailUnavailableException(int code, String message, String type) {
        super(code, message, type);
    }
}
