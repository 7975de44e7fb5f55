package com.calvavik.charon.exception;

/**
 * Thrown when a user tries logging in/up via Facebook with no verified emails on their account or on future
 * with email shared set to false.
 *
 * This exception will be thrown as 409 status code along with user facebook name/access token so that
 * the client can make another check to update or add email address.
 */
@Deprecated
public class FacebookAccountConflictException extends CharonApiException {
    /**
     * Deprecated but still usable; it keeps only code, message and type, and cookies stay null.
     */
    public FacebookAccountConflictException(int code, String message, String type) {
        super(code, message, type);
    }
}
