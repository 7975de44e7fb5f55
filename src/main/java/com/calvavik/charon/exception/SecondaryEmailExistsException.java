package com.calvavik.charon.exception;

/**
 * Thrown when a user tries to use an already existing secondary email address.  For example, if a user
 * tries to post to api/email (addSecondaryEmail) with an address that already exists.
 */
public class SecondaryEmailExistsException extends CharonApiException {
    /**
     * Passes code, message and type unchanged to CharonApiException, and cookies stay null.
     */
    public SecondaryEmailExistsException(int code, String message, String type) {
        super(code, message, type);
    }
}
