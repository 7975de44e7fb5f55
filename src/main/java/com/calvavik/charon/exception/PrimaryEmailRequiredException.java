package com.calvavik.charon.exception;

/**
 * Thrown when the user does not provide a primary email.  For example, when signing up with facebook or email/password.
 */
public class PrimaryEmailRequiredException extends CharonApiException {

    /**
     * Fields go straight to the three-argument parent constructor, and cookies stay null.
     */
    public PrimaryEmailRequiredException(int code, String message, String type) {
            super(code, message, type);
    }

}
